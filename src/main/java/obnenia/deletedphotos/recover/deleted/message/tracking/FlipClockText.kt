package obnenia.deletedphotos.recover.deleted.message.tracking

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/** One digit of the trial clock; bottomFlip (0 to -180, run by an ObjectAnimator) flips it from originalDigit to newDigit. */
class FlipClockText(context: Context, attrs: AttributeSet?) : AppCompatTextView(context, attrs) {

    var originalDigit: String = "0"
        set(value) {
            field = value
            text = value
        }

    var newDigit: String = "0"

    var enable: Boolean
        get() = isEnabled
        set(value) {
            isEnabled = value
        }

    fun setBottomFlip(degrees: Float) {
        if (degrees > -90f) {
            rotationX = degrees
        } else {
            text = newDigit
            rotationX = degrees + 180f
        }
    }
}
