package obnenia.deletedphotos.recover.deleted.message.ui.view

import android.view.View
import obnenia.deletedphotos.recover.deleted.message.R
import obnenia.deletedphotos.recover.deleted.message.ui.activity.MainActivity

/** The drawer's WhatsApp row: switches the main screen to app type 0 when WhatsApp is installed. */
class WaItemClickListener(val activity: MainActivity) : View.OnClickListener {
    override fun onClick(view: View) {
        if (!AppUtils.isAppInstalled(AppConstants.PACKAGE_NAMES[0])) {
            ToastUtils.show(activity.getString(R.string.wa4b_not_install_tips, "WhatsApp"))
        } else {
            activity.switchWhatsAppType(0, true)
        }
    }
}
