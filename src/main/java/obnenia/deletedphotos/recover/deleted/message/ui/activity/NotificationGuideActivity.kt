/*
 * Shows the notification guide layout as a plain Activity. ActivityTracker registers it in
 * onCreate and unregisters it in onDestroy, so the tracker holds it only while it exists. Clicks
 * on the root layout go to NotificationGuideClickListener.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.activity

import android.app.Activity
import android.os.Bundle
import androidx.constraintlayout.widget.ConstraintLayout
import obnenia.deletedphotos.recover.deleted.message.R
import obnenia.deletedphotos.recover.deleted.message.ui.view.ActivityTracker
import obnenia.deletedphotos.recover.deleted.message.ui.view.NotificationGuideClickListener

class NotificationGuideActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.notification_guide)
        ActivityTracker.register(this)
        val clRoot : ConstraintLayout = findViewById(R.id.cl_root)
        clRoot.setOnClickListener(NotificationGuideClickListener(this))
    }

    override fun onDestroy() {
        // Unregistered before super.onDestroy so the tracker drops the activity while it is still
        // alive.
        ActivityTracker.unregister(this)
        super.onDestroy()
    }
}
