/*
 * Click handler that starts playback through the media fragment's host activity when that activity
 * implements PlayerControls.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import obnenia.deletedphotos.recover.deleted.message.ui.fragment.media.MediaFragment;

public final class MediaFragmentClickListener implements View.OnClickListener {
    public final MediaFragment fragment;

    public MediaFragmentClickListener(MediaFragment fragment) {
        this.fragment = fragment;
    }

    @Override
        public final void onClick(View it) {
        MediaFragment fragment = this.fragment;
        int i = MediaFragment.DEFAULT_TAB_INDEX;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // getActivity is null while the fragment is detached, and the click then does nothing; a
        // host that does not implement PlayerControls is also ignored.
        FragmentActivity activity = fragment.getActivity();
        if (activity != null && activity instanceof PlayerControls) {
            ((PlayerControls) activity).start();
        }
    }
}
