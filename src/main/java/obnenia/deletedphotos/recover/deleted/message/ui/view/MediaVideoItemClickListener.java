/*
 * Handles clicks on child views of video list items: a click on iv_cover calls enterSelectionMode
 * when the adapter's selectionMode is off. It returns false only for an iv_cover click while
 * selectionMode is already on; every other click returns true.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

import obnenia.deletedphotos.recover.deleted.message.R;
import obnenia.deletedphotos.recover.deleted.message.ui.fragment.media.MediaVideoFragment;

public final class MediaVideoItemClickListener implements ItemChildClickListener {
    public final MediaVideoFragment fragment;

    public MediaVideoItemClickListener(MediaVideoFragment mediaVideoFragment) {
        this.fragment = mediaVideoFragment;
    }

    @Override
    public final boolean onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        MediaVideoFragment fragment = this.fragment;
        if (view.getId() == R.id.iv_cover) {
            if (!fragment.adapter.selectionMode) {
                fragment.enterSelectionMode();
            } else {
                return false;
            }
        }
        return true;
    }
}
