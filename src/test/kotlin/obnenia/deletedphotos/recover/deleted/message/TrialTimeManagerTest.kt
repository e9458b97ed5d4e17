package obnenia.deletedphotos.recover.deleted.message

import androidx.test.core.app.ApplicationProvider
import android.content.Context
import android.os.Looper
import obnenia.deletedphotos.recover.deleted.message.ui.view.AppUtils
import obnenia.deletedphotos.recover.deleted.message.ui.view.DataRefreshListener
import obnenia.deletedphotos.recover.deleted.message.ui.view.TrialTimeManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class TrialTimeManagerTest {
    @Test
    fun clockRunsDownAndClosesTheGate() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        AppUtils.AppPrefs.edit(context).putLong("VALUABLE_TIME_MILLIS", 120000L).commit()
        val digits = ArrayList<String>()
        var exceeded = false
        TrialTimeManager.register(context, object : DataRefreshListener {
            override fun updateDigits(digit1: String, digit2: String, digit3: String, digit4: String) {
                digits.add(digit1 + digit2 + digit3 + digit4)
            }

            override fun onTimeExceeded() {
                exceeded = true
            }
        })
        assertTrue(TrialTimeManager.isTimeLeft(context))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1))
        assertEquals(listOf("0001"), digits)
        assertFalse(exceeded)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(5))
        assertEquals(listOf("0001", "0000"), digits)
        assertTrue(exceeded)
        assertFalse(TrialTimeManager.isTimeLeft(context))
        assertEquals(0L, AppUtils.AppPrefs.prefLong(context, "VALUABLE_TIME_MILLIS", -1L))
    }
}
