/*
 * Shows the remaining trial time as four flip digits, two for hours and two for minutes, read at
 * construction from the VALUABLE_TIME_MILLIS preference. The view registers with TrialTimeManager
 * and receives new digit strings through updateDigits, which flips each changed digit and restores
 * the normal state. onTimeExceeded shows the exceeded panel and disables the digits, and
 * resetState undoes that. addBonusTime adds eight hours to the shared balance, saves it and pushes
 * the new digits to every registered listener.
 */
package obnenia.deletedphotos.recover.deleted.message.tracking

import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import obnenia.deletedphotos.recover.deleted.message.R
import obnenia.deletedphotos.recover.deleted.message.ObneNiaApplication
import obnenia.deletedphotos.recover.deleted.message.databinding.LayoutTimeClockBinding
import obnenia.deletedphotos.recover.deleted.message.ui.view.DataRefreshListener
import obnenia.deletedphotos.recover.deleted.message.ui.view.IncreaseClickListener
import obnenia.deletedphotos.recover.deleted.message.ui.view.KeywordHighlighter
import obnenia.deletedphotos.recover.deleted.message.ui.view.AppUtils
import obnenia.deletedphotos.recover.deleted.message.ui.view.TrialTimeManager

/**
 * 试用剩余时间时钟控件，显示 app 剩余可使用时长。
 */
class TrialTimeClockLayout : ConstraintLayout, DataRefreshListener {

    companion object {
        private const val defaultValue = 0
        /**
         * Used to split a millisecond count into whole hours and leftover minutes.
         */
        private const val millisPerHour = 3600000L
        private const val millisPerMinute = 60000L
    }

    val binding: LayoutTimeClockBinding


    constructor(context: Context, attrs: AttributeSet) : super(context, attrs, defaultValue) {
        val root = inflate(context, R.layout.layout_time_clock, this)
        binding = LayoutTimeClockBinding.bind(root)

        //倒计时时钟
        var valuablePeriodMillis = AppUtils.AppPrefs.prefLong(this.context, "VALUABLE_TIME_MILLIS", 43200000L)
        // The default of 43,200,000 ms is 12 hours; a negative stored value is clamped to 0, so
        // the clock reads 00:00.
        if (valuablePeriodMillis < 0) {
            valuablePeriodMillis = 0
        }

        // Example: 32,700,000 ms gives 9 hours with 300,000 ms left, which is 5 minutes, so the
        // digits are "0", "9", "0", "5". At 100 hours or more, hours / 10 has two digits.
        val hours = valuablePeriodMillis / millisPerHour
        val minutes = (valuablePeriodMillis % millisPerHour) / millisPerMinute
        binding.flipText1.originalDigit = "${hours / 10}"
        binding.flipText2.originalDigit = "${hours % 10}"
        binding.flipText3.originalDigit = "${minutes / 10}"
        binding.flipText4.originalDigit = "${minutes % 10}"

        // originalDigit and newDigit start equal, so nothing flips at startup.
        binding.flipText1.newDigit = "${hours / 10}"
        binding.flipText2.newDigit = "${hours % 10}"
        binding.flipText3.newDigit = "${minutes / 10}"
        binding.flipText4.newDigit = "${minutes % 10}"

        binding.tvIncrease.setOnClickListener(IncreaseClickListener(context, this))
        // If building the highlighted tip throws, the plain string resource is used instead.
        val tvTime: CharSequence = try {
            KeywordHighlighter.of(context.getString(R.string.detect_stop_tips)).apply {
                setTag("Increase button")
                setColor(R.color.color_increase_button)
                show()
            }
        } catch (e: Exception) {
            e.message
            context.getString(R.string.detect_stop_tips)
        }

        binding.tvTimeExceedTips.text = tvTime
        resetState()
        TrialTimeManager.register(context, this)
    }


    fun resetState() {
        binding.clTimeExceed.visibility = View.GONE
        binding.tvTimeExceedTips.isSelected = false
        binding.tvTrialTime.isSelected = false
        binding.flipText1.enable = true
        binding.flipText2.enable = true
        binding.flipText3.enable = true
        binding.flipText4.enable = true
    }

    /**
     * A negative balance is clamped to 0 before the 28,800,000 ms are added. Example: 3 h 20 min
     * left becomes 11 h 20 min, with the digits "1", "1", "2", "0".
     */
    fun addBonusTime() {
        if (TrialTimeManager.valuableTimeMillis < 0) {
            TrialTimeManager.valuableTimeMillis = 0
        }
        val bonusTime = 8 * millisPerHour
        TrialTimeManager.valuableTimeMillis += bonusTime
        val editor = AppUtils.AppPrefs.edit(ObneNiaApplication.getInstance())
        editor.putLong("VALUABLE_TIME_MILLIS", TrialTimeManager.valuableTimeMillis)
        // commit writes the balance synchronously before the listeners are notified.
        editor.commit()


        if (TrialTimeManager.valuableTimeMillis < 0) {
            TrialTimeManager.valuableTimeMillis = 0
        }
        val bonusTimeMillis = TrialTimeManager.valuableTimeMillis
        val hours = bonusTimeMillis / millisPerHour
        val minutes = (bonusTimeMillis % millisPerHour) / millisPerMinute
        val hourTens = "${hours / 10}"
        val hourOnes = "${hours % 10}"
        val minuteTens = "${minutes / 10}"
        val minuteOnes = "${minutes % 10}"

        // Each listener gets the same four strings and animates only the digits that changed.
        for (listener in TrialTimeManager.listeners) {
            listener.updateDigits(hourTens, hourOnes, minuteTens, minuteOnes)
        }
    }


    fun clearPending() {
        TrialTimeManager.listeners.remove(this)
    }

    /**
     * Flips only when the target differs from the pending newDigit, so a repeated value starts no
     * second animation. bottomFlip runs from 0 to -180 over one second, and DigitAnimatorListener
     * then moves newDigit into originalDigit.
     */
    fun animateDigit(flipView: FlipClockText, newDigit: String) {
        if (flipView.newDigit != newDigit) {
            flipView.newDigit = newDigit
            ObjectAnimator.ofFloat(flipView, "bottomFlip", 0f, -180f).apply {
                addListener(DigitAnimatorListener(flipView))
                startDelay = 0
                duration = 1000
                start()
            }
        }
    }

    override fun updateDigits(digit1: String, digit2: String, digit3: String, digit4: String) {
        animateDigit(binding.flipText1, digit1)
        animateDigit(binding.flipText2, digit2)
        animateDigit(binding.flipText3, digit3)
        animateDigit(binding.flipText4, digit4)
        // Any time update also clears the exceeded state.
        resetState()
    }

    override fun onTimeExceeded() {
        binding.clTimeExceed.visibility = View.VISIBLE
        binding.tvTimeExceedTips.isSelected = true
        binding.tvTrialTime.isSelected = true
        binding.flipText1.enable = false
        binding.flipText2.enable = false
        binding.flipText3.enable = false
        binding.flipText4.enable = false
    }

}
