/*
 * Holds shared pixel sizes, stroke widths and colours, each computed once when the object is first
 * used.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view

import android.graphics.Color

object ViewConstants {
    val SIZE_14 = DisplayUtils.dpToPx(14f)
    val SIZE_7 = DisplayUtils.dpToPx(7f)
    val SIZE_6 = DisplayUtils.dpToPx(6f)
    val COLOR_WHITE = Color.parseColor("#FFFFFF")
    val COLOR_RED = Color.parseColor("#FF395E")
    val STROKE_1 = DisplayUtils.dpToPx(1f).toFloat()
    val STROKE_3 = DisplayUtils.dpToPx(3f).toFloat()
}
