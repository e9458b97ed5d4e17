package obnenia.deletedphotos.recover.deleted.message.ui.view

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Trial clock of contact tracking and keyword alerts. The time left (pref VALUABLE_TIME_MILLIS,
 * 12 h at first, held in KotlinUnit.valuableTimeMillis) runs down while the app runs; each minute
 * the registered clocks get the new digits, and when it is used up they get onTimeExceeded and
 * isTimeLeft() turns false. Only TrialTimeClockLayout.addBonusTime (after a rewarded ad) adds time.
 */
object TrialTimeManager {
    const val KEY_VALUABLE_TIME = "VALUABLE_TIME_MILLIS"
    const val DEFAULT_VALUABLE_TIME = 43200000L
    private const val TICK_MILLIS = 60000L

    var valuableTimeMillis: Long
        get() = KotlinUnit.valuableTimeMillis
        set(value) {
            KotlinUnit.valuableTimeMillis = value
        }

    val listeners = CopyOnWriteArrayList<DataRefreshListener>()

    private var context: Context? = null
    private var lastTick = 0L
    private var running = false
    private var handler: Handler? = null
    private val tick = Runnable { tick() }

    /** Starts the countdown from the stored time left (read once per application), unless it runs or the time is used up. */
    @JvmStatic
    fun start(context: Context) {
        if (this.context !== context.applicationContext) {
            this.context = context.applicationContext
            running = false
            listeners.clear()
            handler?.removeCallbacks(tick)
            handler = Handler(Looper.getMainLooper())
            valuableTimeMillis = AppUtils.AppPrefs.prefLong(context, KEY_VALUABLE_TIME, DEFAULT_VALUABLE_TIME).coerceAtLeast(0L)
        }
        if (!running && valuableTimeMillis > 0) {
            running = true
            lastTick = SystemClock.elapsedRealtime()
            handler?.postDelayed(tick, TICK_MILLIS)
        }
    }

    /** The gate of tracking and keyword detection: false once the trial time is used up. */
    @JvmStatic
    fun isTimeLeft(context: Context): Boolean {
        start(context)
        return valuableTimeMillis > 0
    }

    /** Adds a clock; one whose time is already used up is told so at once. */
    @JvmStatic
    fun register(context: Context, listener: DataRefreshListener) {
        start(context)
        listeners.addIfAbsent(listener)
        if (valuableTimeMillis <= 0) {
            listener.onTimeExceeded()
        }
    }

    private fun tick() {
        val context = context ?: return
        val now = SystemClock.elapsedRealtime()
        valuableTimeMillis = (valuableTimeMillis - (now - lastTick)).coerceAtLeast(0L)
        lastTick = now
        AppUtils.AppPrefs.edit(context).putLong(KEY_VALUABLE_TIME, valuableTimeMillis).apply()
        val hours = valuableTimeMillis / 3600000L
        val minutes = valuableTimeMillis % 3600000L / 60000L
        for (listener in listeners) {
            listener.updateDigits("${hours / 10}", "${hours % 10}", "${minutes / 10}", "${minutes % 10}")
        }
        if (valuableTimeMillis > 0) {
            handler?.postDelayed(tick, TICK_MILLIS)
        } else {
            running = false
            for (listener in listeners) {
                listener.onTimeExceeded()
            }
        }
    }
}
