/*
 * Click handler that opens VoiceMsgActivity from a CleanerFragment, or shows a toast when the view
 * model reports no size for type 4.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import obnenia.deletedphotos.recover.deleted.message.R;
import obnenia.deletedphotos.recover.deleted.message.ui.activity.VoiceMsgActivity;
import obnenia.deletedphotos.recover.deleted.message.ui.fragment.cleaner.CleanerFragment;

public final class CleanerVoiceClickListener implements View.OnClickListener {
    public final CleanerFragment fragment;

    public CleanerVoiceClickListener(CleanerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        CleanerFragment fragment = this.fragment;
        // A total of zero means there is nothing to clean, so the user gets a toast and no screen
        // opens.
        if (fragment.getViewModel().getTotalSize(4) == 0) {
            ToastUtils.show(R.string.no_files_to_clean);
            return;
        }
        FragmentActivity activity = fragment.getActivity();
        // getActivity returns null once the fragment is detached, and in that case the click does
        // nothing.
        if (activity != null) {
            Analytics.logEvent("cleaner_enter_detail", "voice");
            Analytics.logEvent("enter_voice");
            String receivedParentDir = AppConstants.voiceParentDir;
            Intent intent = new Intent(activity, VoiceMsgActivity.class);
            // The same type code checked above is passed on, together with the voice parent
            // directory.
            intent.putExtra("TYPE", 4);
            intent.putExtra("RECEIVED_PARENT_DIR", receivedParentDir);
            fragment.startActivity(intent);
        }
    }
}
