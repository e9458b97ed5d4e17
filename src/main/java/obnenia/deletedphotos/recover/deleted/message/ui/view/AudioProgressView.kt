/*
 * Shows playback progress as a row of child views from an inflated layout, each given a selected
 * or unselected background. The constructor inflates the layout and records how many children its
 * root holds. updateProgress and setAllUnselected then walk that many children by index, so
 * children added to the root later are not repainted. Callers pass the current second and the
 * duration in milliseconds on each update.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view

import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import kotlin.math.roundToInt
import obnenia.deletedphotos.recover.deleted.message.R

class AudioProgressView(context: Context, attributeSet: AttributeSet?) :
    ConstraintLayout(context, attributeSet, 0) {

    private val progressPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private lateinit var viewRootAudio: ConstraintLayout
    private var childCount = 0

    init {
        val root = inflate(context, R.layout.layout_audio_progress, this)
        viewRootAudio = root.findViewById(R.id.cl_root)
        // Captured once here, and both methods loop up to this count.
        childCount = viewRootAudio.childCount

        progressPaint.color = Color.parseColor("#FFC8CED0")
        progressPaint.strokeWidth = DisplayUtils.dpToPx(5F).toFloat()
    }

    fun setAllUnselected() {
        for (i in 0 until childCount) {
            val childView = viewRootAudio.getChildAt(i)
            if (null != childView) {
                childView.background = AppCompatResources.getDrawable(context, R.drawable.bg_audio_progress_unselected)
                childView.invalidate()
            }
        }
    }


    fun updateProgress(currentSecond: Int, duration: Long) {

        // This is integer division, so a duration under 1000 ms gives 0 seconds and a progress
        // rate of 0, which still selects child 0 below.
        val durationSecond = duration / 1000
        val progressRate = if (durationSecond == 0L) {
            0F
        } else {
            currentSecond.toFloat().div(durationSecond.toFloat())
        }

        val childSize = childCount.toFloat()
        // Example: with 10 children, currentSecond 30 and duration 120000, the rate is 0.25, and
        // 10 × 0.25 = 2.5 rounds to 3, so children 0 to 3 are selected. Because the test is i <=
        // maxIndex, child 0 is selected even at rate 0.
        val maxIndex = childSize.times(progressRate).roundToInt()
        for (i in 0 until childCount) {

            val childView = viewRootAudio.getChildAt(i)
            if (null != childView) {
                if (i <= maxIndex) {
                    childView.background = AppCompatResources.getDrawable(context, R.drawable.bg_audio_progress_selected)
                } else {
                    childView.background = AppCompatResources.getDrawable(context, R.drawable.bg_audio_progress_unselected)
                }
                childView.invalidate()
            }
        }
    }
}
