package obnenia.deletedphotos.recover.deleted.message.ui.view

/** A host activity that knows its bar heights. */
interface InsetsProvider {
    fun getBarHeights(): BarHeights
}
