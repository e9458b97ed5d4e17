/*
 * Handles a click on the cleaner screen by opening the documents list, or by showing a toast when
 * the view model counts no files of type 16.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import obnenia.deletedphotos.recover.deleted.message.R;
import obnenia.deletedphotos.recover.deleted.message.ui.activity.DocsActivity;
import obnenia.deletedphotos.recover.deleted.message.ui.fragment.cleaner.CleanerFragment;

public final class CleanerClickListener2 implements View.OnClickListener {

    public final CleanerFragment fragment;

    public CleanerClickListener2(CleanerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        CleanerFragment fragment = this.fragment;
        int i = CleanerFragment.DEFAULT_TYPE;
        // Throws if the captured fragment is null, before the view model is touched.
        Intrinsics.checkNotNullParameter(fragment, "this$0");

        if (fragment.getViewModel().countFiles(16) == 0) {
            ToastUtils.showToast(R.string.no_files_to_clean);
        } else {
            FragmentActivity activity = fragment.getActivity();
            // A detached fragment has no activity, so the click is ignored and no events are
            // logged.
            if (activity != null) {
                Analytics.logEvent("cleaner_enter_detail", "doc");
                Analytics.logEvent("enter_doc");

                Intent intent = new Intent(activity, DocsActivity.class);
                // The type code that was counted above is passed on, so the opened screen works on
                // the same set of files that was checked.
                intent.putExtra("TYPE", 16);
                intent.putExtra("RECEIVED_PARENT_DIR", AppConstants.W);
                intent.putExtra("SENT_PARENT_DIR", AppConstants.X);
                fragment.startActivity(intent);
            }
        }
    }
}
