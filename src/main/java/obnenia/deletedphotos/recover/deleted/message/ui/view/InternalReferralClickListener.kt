package obnenia.deletedphotos.recover.deleted.message.ui.view

import android.view.View
import obnenia.deletedphotos.recover.deleted.message.ui.activity.MainActivity

/** The drawer's WhatsWeb row: opens that app, or its store page when it is not installed. */
class InternalReferralClickListener(val activity: MainActivity) : View.OnClickListener {
    override fun onClick(view: View) {
        activity.toggleDrawer()
        AppLauncher.openApp(activity, "com.whatscan.web.scanner.dual.app.whatsweb", "05recovery_drawer")
    }
}
