/*
 * Handles a tap on the cleaner's video entry. When the view model reports size 0 for type 2 it
 * shows a toast and stops. Otherwise it logs two analytics events and opens ImagesActivity with
 * the video paths and formats.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import obnenia.deletedphotos.recover.deleted.message.R;
import obnenia.deletedphotos.recover.deleted.message.ui.activity.ImagesActivity;
import obnenia.deletedphotos.recover.deleted.message.ui.fragment.cleaner.CleanerFragment;

public final class CleanerVideoClickListener implements View.OnClickListener {
    public final CleanerFragment fragment;

    @Override
    public final void onClick(View view) {
        CleanerFragment cleanerFragment = this.fragment;
        int i = CleanerFragment.DEFAULT_TYPE;
        Intrinsics.f(cleanerFragment, "this$0");
        if (cleanerFragment.getViewModel().getFileSize(2) == 0L) {
            ToastUtils.show(R.string.no_files_to_clean);
            return;
        }
        FragmentActivity activity = cleanerFragment.getActivity();
        // getActivity() returns null while the fragment is detached, so the tap then does nothing.
        if (activity != null) {
            Analytics.logEvent("cleaner_enter_detail", "video");
            Analytics.logEvent("enter_video");
            // Passes the same type code 2 that the size check above used.
            cleanerFragment.startActivity(ImagesActivity.createIntent(activity, 2, AppConstants.videoPaths, AppConstants.videoFormats));
        }
    }

    public CleanerVideoClickListener(CleanerFragment fragment) {
        this.fragment = fragment;
    }
}
