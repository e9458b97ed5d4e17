/*
 * Handles long presses on audio list items: on the cl_root view it resets the fragment's
 * adapterHolder and then calls enterSelectionMode, in that order. Every long press returns true,
 * so it counts as consumed even on other views.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemLongClickListener;

import obnenia.deletedphotos.recover.deleted.message.R;
import obnenia.deletedphotos.recover.deleted.message.ui.fragment.media.MediaAudioFragment;

public final class MediaAudioItemClickListener implements OnItemLongClickListener {
    public final MediaAudioFragment fragment;

    public MediaAudioItemClickListener(MediaAudioFragment mediaAudioFragment) {
        this.fragment = mediaAudioFragment;
    }

    @Override
    public final boolean onItemLongClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int i) {
        MediaAudioFragment fragment = this.fragment;
        if (view.getId() == R.id.cl_root) {
            fragment.adapterHolder.reset();
            fragment.enterSelectionMode();
        }
        return true;
    }
}
