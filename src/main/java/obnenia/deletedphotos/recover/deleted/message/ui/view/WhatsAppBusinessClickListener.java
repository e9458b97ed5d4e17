/*
 * Click handler that switches the main screen to WhatsApp Business mode when that app is
 * installed, and otherwise shows a toast saying it is not installed.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

import android.view.View;

import java.util.List;

import obnenia.deletedphotos.recover.deleted.message.R;
import obnenia.deletedphotos.recover.deleted.message.ui.activity.MainActivity;

public final class WhatsAppBusinessClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public WhatsAppBusinessClickListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onClick(View view) {
        MainActivity mainActivity = this.activity;
        List list = MainActivity.noBackStackClasses;
        Intrinsics.checkNotNullParameter(mainActivity, "this$0");
        // Index 1 in PACKAGE_NAMES and type 1 in switchWhatsAppType must name the same app, or
        // this check would not guard the switch.
        boolean isAppInstalled = AppUtils.isAppInstalled(AppConstants.PACKAGE_NAMES[1]);
        if (!isAppInstalled) {
            ToastUtils.show(mainActivity.getString(R.string.wa4b_not_install_tips, "WhatsApp Business"));
        } else {
            mainActivity.switchWhatsAppType(1, true);
        }
    }
}
