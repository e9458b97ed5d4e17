/*
 * Runnable that applies a media fragment's pending pager position once. If the position is
 * non-negative, the pager in the fragment's binding jumps to it. The position is then reset to -1,
 * so running this again does nothing until a new position is set.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

import kotlin.jvm.internal.Intrinsics;

import obnenia.deletedphotos.recover.deleted.message.databinding.FragmentMediaBinding;
import obnenia.deletedphotos.recover.deleted.message.ui.fragment.media.MediaFragment;

public final class MediaPagerSelector implements Runnable {
    public final MediaFragment fragment;

    public MediaPagerSelector(MediaFragment mediaFragment) {
        fragment = mediaFragment;
    }

    @Override
    public final void run() {
        MediaFragment fragment = this.fragment;
        int defaultTabIndex = MediaFragment.DEFAULT_TAB_INDEX;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // Uses -1 to mean nothing pending, since 0 is a valid pager index.
        if (fragment.pendingScrollPosition >= 0) {
            ((FragmentMediaBinding) fragment.getBinding()).pager.setCurrentItem(fragment.pendingScrollPosition);
            fragment.pendingScrollPosition = -1;
        }
    }
}
