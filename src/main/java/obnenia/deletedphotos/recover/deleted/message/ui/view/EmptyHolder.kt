package obnenia.deletedphotos.recover.deleted.message.ui.view

/**
 * Stateless holder with one shared instance.
 */
class EmptyHolder {

    /**
     * EmptyHolder has no state, so every caller can share INSTANCE.
     */
    companion object {
        @JvmField
        val INSTANCE = EmptyHolder()
    }
}
