/*
 * Builds a ringtone row in code: a name text that takes all spare width, followed by a fixed
 * square check icon. The on and off methods change the text colour and the icon's enabled state
 * together.
 */
package obnenia.deletedphotos.recover.deleted.message.tracking

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import obnenia.deletedphotos.recover.deleted.message.R

/** One row of the ringtone dialog: the tone's name and its selection mark. */
class RingtoneItem(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    private val nameView = TextView(context)
    val selectorIcon = ImageView(context)

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        // This is 12 dp converted to pixels and truncated; at density 2.0 it gives 24 px at the
        // sides and 12 px at the top and bottom.
        val padding = (12 * resources.displayMetrics.density).toInt()
        setPadding(padding, padding / 2, padding, padding / 2)
        nameView.textSize = 15f
        // Width 0 with weight 1 lets the name fill whatever width the 20 dp icon leaves.
        addView(nameView, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        selectorIcon.setImageResource(R.drawable.selector_ringtone_check)
        // At density 2.0 this gives a 40 px square icon.
        val size = (20 * resources.displayMetrics.density).toInt()
        addView(selectorIcon, LayoutParams(size, size))
    }

    fun setRingtoneName(resId: Int) {
        nameView.setText(resId)
    }

    fun applyOnColors() {
        nameView.setTextColor(Color.parseColor("#FF212121"))
        selectorIcon.isEnabled = true
    }

    fun applyOffColors() {
        nameView.setTextColor(Color.parseColor("#FFBDBDBD"))
        selectorIcon.isEnabled = false
    }
}
