package obnenia.deletedphotos.recover.deleted.message.ui.view

/** Heights in px of the host's bars; barHeight is the top bar. */
data class BarHeights(var barHeight: Int, var bottomHeight: Int)
