/*
 * Click handler on the cleaner screen for the sticker category: it shows a toast when that
 * category has no files, otherwise logs two analytics events and opens the detail list.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import obnenia.deletedphotos.recover.deleted.message.R;
import obnenia.deletedphotos.recover.deleted.message.ui.activity.ImagesWithoutSentActivity;
import obnenia.deletedphotos.recover.deleted.message.ui.fragment.cleaner.CleanerFragment;

public final class CleanerClickListener implements View.OnClickListener {
    public final CleanerFragment cleanerFragment;

    @Override
    public final void onClick(View v) {
        CleanerFragment cleanerFragment = this.cleanerFragment;
        int defaultType = CleanerFragment.DEFAULT_TYPE;
        Intrinsics.f(cleanerFragment, "this$0");
        // The same category value 32 is passed to the count and to the intent, so the detail
        // screen lists exactly the category that was counted.
        if (cleanerFragment.getViewModel().getFileCount(32) == 0) {
            ToastUtils.show(R.string.no_files_to_clean);
            return;
        }
        FragmentActivity activity = cleanerFragment.getActivity();
        // A detached fragment has no activity, so neither the events nor the navigation happen.
        if (activity != null) {
            Analytics.logEvent("cleaner_enter_detail", "sticker");
            Analytics.logEvent("enter_sticker");
            cleanerFragment.startActivity(ImagesWithoutSentActivity.createIntent(activity, 32, AppConstants.STICKER_PATHS));
        }
    }

    public CleanerClickListener(CleanerFragment cleanerFragment) {
        this.cleanerFragment = cleanerFragment;
    }
}
