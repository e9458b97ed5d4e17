package obnenia.deletedphotos.recover.deleted.message.ui.view

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.Settings

/** Screens the app opens in other apps: notification access settings, the store, the share sheet. */
object CoroutineBuilders {
    @JvmStatic
    fun openNotificationSettings(activity: Activity) {
        activity.startActivity(Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS))
    }

    /** The maker's other apps on the store. */
    @JvmStatic
    fun openMoreApps(activity: Activity) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=statussaver.whatsapp.status.video.downloader.business"))
        activity.startActivity(intent)
    }

    @JvmStatic
    fun shareText(activity: Activity, text: String) {
        val intent = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text)
        activity.startActivity(Intent.createChooser(intent, null))
    }
}
