package obnenia.deletedphotos.recover.deleted.message.ui.view

import android.graphics.Color

object ThemeDimens {
    /**
     * Pixel values are computed once, when this object is first initialized.
     */
    @JvmField
    val PADDING_SMALL = AppPrefs.dpToPx(4.0f)
    @JvmField
    val ITEM_HEIGHT = AppPrefs.dpToPx(26.0f)
    @JvmField
    val MARGIN_SMALL = AppPrefs.dpToPx(4.0f)
    @JvmField
    val COLOR_GREY = Color.parseColor("#A7AFB4")
    @JvmField
    val COLOR_LIGHT_GREY = Color.parseColor("#E5E5E5")
}
