package obnenia.deletedphotos.recover.deleted.message.ui.view

import android.view.View
import obnenia.deletedphotos.recover.deleted.message.R
import obnenia.deletedphotos.recover.deleted.message.ui.activity.MainActivity

/** The drawer's GB WhatsApp row: switches the main screen to app type 2 when GB WhatsApp is installed. */
class GbWaItemClickListener(val activity: MainActivity) : View.OnClickListener {
    override fun onClick(view: View) {
        if (!AppUtils.isAppInstalled(AppConstants.PACKAGE_NAMES[2])) {
            ToastUtils.show(activity.getString(R.string.wa4b_not_install_tips, "GB WhatsApp"))
        } else {
            activity.switchWhatsAppType(2, true)
        }
    }
}
