package obnenia.deletedphotos.recover.deleted.message.ui.view

import android.view.View
import obnenia.deletedphotos.recover.deleted.message.ui.activity.SplashActivity
import obnenia.deletedphotos.recover.deleted.message.ui.fragment.guide.GuidePageThreeFragment

/** The notification-access switch of the permission page: opens the system's settings with a guide over it. */
class NotificationClickListener(val fragment: GuidePageThreeFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        val activity = fragment.activity as? SplashActivity ?: return
        SplashActivity.requestPermissionOrGuide(activity, "PERMISSION_NOTIFICATION", 2)
    }
}
