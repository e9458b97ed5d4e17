package obnenia.deletedphotos.recover.deleted.message.ui.view

/**
 * Wraps a symbol string, so a symbol x prints as <x>.
 */
class SymbolLabel(@JvmField val symbol: String) {
    override fun toString(): String = "<$symbol>"
}
