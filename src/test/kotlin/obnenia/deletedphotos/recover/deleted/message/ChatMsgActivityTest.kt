package obnenia.deletedphotos.recover.deleted.message

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import java.time.Duration
import androidx.test.core.app.ApplicationProvider
import obnenia.deletedphotos.recover.deleted.message.data.database.AppDatabase
import obnenia.deletedphotos.recover.deleted.message.databinding.ActivityChatMsgBinding
import obnenia.deletedphotos.recover.deleted.message.ui.activity.ChatMsgActivity
import obnenia.deletedphotos.recover.deleted.message.ui.view.AppBadgeRegistry
import obnenia.deletedphotos.recover.deleted.message.ui.view.ChatEntity
import obnenia.deletedphotos.recover.deleted.message.ui.view.UserEntity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

// Not built yet: moves to src/test/kotlin/... once the chat detail compiles with the knot.
@RunWith(RobolectricTestRunner::class)
class ChatMsgActivityTest {
    /** Runs the main looper until the IO steps of the screen have come back. */
    private fun settle() = repeat(20) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); Thread.sleep(50) }

    /** Taps apart by more than the screen's fast-click guard. */
    private fun tap(view: View) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        view.performClick()
    }

    @Test
    fun showsFiltersDeletesAndReturnsToTheChatList() {
        val context = ApplicationProvider.getApplicationContext<ObneNiaApplication>()
        val appType = AppBadgeRegistry.getAppType(AppBadgeRegistry.selectedApp.packageName)
        val db = AppDatabase.getDatabase(context)
        val user = UserEntity("Ann").apply { this.appType = appType; unreadCount = 2 }
        db.userDao().insertUser(user)
        val now = System.currentTimeMillis()
        listOf("hi" to false, "gone" to true, "bye" to false).forEachIndexed { i, (text, withdrawn) ->
            db.mediaDao().insert(ChatEntity(now + i).apply {
                userName = "Ann"; message = text; hasWithdrawn = withdrawn; this.appType = appType
            })
        }
        val intent = Intent(context, ChatMsgActivity::class.java).putExtra("USER_ENTITY", user)
        val activity = Robolectric.buildActivity(ChatMsgActivity::class.java, intent).setup().get()
        settle()
        val binding = activity.getBinding() as ActivityChatMsgBinding
        // One date header and the three messages of today.
        assertEquals(4, activity.mAdapter.itemCount)

        tap(binding.tvFilter)
        tap(binding.tvFilterOnlyDeleted)
        settle()
        assertEquals(listOf("gone"), activity.mAdapter.items.filter { it.type == 0 }.map { it.entity!!.message })

        tap(binding.vClickRangeSelectModeEntry)
        tap(binding.vClickRangeSelectAll)
        tap(binding.ivDelete)
        ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tv_positive).performClick()
        settle()
        assertEquals(listOf("hi", "bye"), db.mediaDao().getVisibleByUser("Ann", appType).map { it.message })

        activity.onBackPressed()
        assertEquals(100, shadowOf(activity).resultCode)
        assertEquals("Ann", (shadowOf(activity).resultIntent.getSerializableExtra("USER_ENTITY") as UserEntity).userName)
    }
}
