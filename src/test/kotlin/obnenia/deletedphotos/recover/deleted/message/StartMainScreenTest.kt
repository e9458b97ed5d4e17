package obnenia.deletedphotos.recover.deleted.message

import android.graphics.drawable.ColorDrawable
import android.view.KeyEvent
import android.view.View
import android.widget.RadioButton
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Once the app is set up, the splash opens the main screen; its bottom tabs switch between the chat and status pages.
 * Left with back and opened again in the same process, the app's new splash opens the main screen again.
 */
@RunWith(RobolectricTestRunner::class)
class StartMainScreenTest : AppTest() {
    @Test
    fun setUpAppOpensTheMainScreenAndItsTabsSwitchPages() {
        val main = startMain()
        assertSame(main.mFragmentChatUser, main.currentFragment)
        // the toolbar's primary-colour background, under its white title and icons
        assertEquals(app.getColor(R.color.colorPrimary), (main.findViewById<View>(R.id.tool_bar_view).background as ColorDrawable).color)
        main.findViewById<RadioButton>(R.id.status_tab).performClick()
        settle(2)
        assertSame(main.mFragmentStatus, main.currentFragment)
        assertTrue(main.mFragmentStatus.isVisible)
        assertFalse(main.mFragmentChatUser.isVisible)
    }

    @Test
    fun openingTheAppAgainAfterLeavingTheMainScreenOpensItAgain() {
        grantAll()
        val first = launchMain()
        // the back key, as the system hands it to the screen
        for (action in listOf(KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP)) first.get().dispatchKeyEvent(KeyEvent(action, KeyEvent.KEYCODE_BACK))
        assertTrue(first.get().isFinishing)
        first.pause().stop().destroy()
        assertTrue(launchMain().get().mFragmentChatUser.isVisible)
    }
}
