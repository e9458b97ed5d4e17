package obnenia.deletedphotos.recover.deleted.message

import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.RadioButton
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Once the app is set up, the splash opens the main screen; its bottom tabs switch between the chat and status pages. */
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
}
