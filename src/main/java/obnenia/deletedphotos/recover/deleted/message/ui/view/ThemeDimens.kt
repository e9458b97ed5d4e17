package obnenia.deletedphotos.recover.deleted.message.ui.view

import android.graphics.Color

/** Sizes and colours of the guide's page indicator bars. */
object ThemeDimens {
    val COLOR_GREY = Color.parseColor("#757575")
    val COLOR_LIGHT_GREY = Color.parseColor("#E0E0E0")
    /** Width of one bar. */
    val ITEM_HEIGHT = DisplayUtils.dpToPx(16f)
    /** Gap between bars. */
    val PADDING_SMALL = DisplayUtils.dpToPx(4f)
    /** Height of the bars. */
    val MARGIN_SMALL = DisplayUtils.dpToPx(4f)
}
