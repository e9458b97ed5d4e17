package obnenia.deletedphotos.recover.deleted.message.ui.view

/** A host activity that knows its bar heights. */
interface InsetsProvider {
    fun getBarHeights(): BarHeights
    /** Told the heights of the bar and the bottom tips by a page. */
    fun applyInsets(barHeight: Int, bottomHeight: Int)
}
