package obnenia.deletedphotos.recover.deleted.message.ui.view

import android.view.View
import obnenia.deletedphotos.recover.deleted.message.ui.activity.MainActivity

/** The drawer's Status Saver row: opens that app, or its store page when it is not installed. */
class InternalReferralStatusClickListener(val activity: MainActivity) : View.OnClickListener {
    override fun onClick(view: View) {
        activity.toggleDrawer()
        AppLauncher.openApp(activity, "statussaver.whatsapp.status.video.downloader.business", "05recovery_drawer2")
    }
}
