/*
 * Handles child clicks in the download video list, running the fragment's cover action when the
 * cover image is clicked outside edit mode.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

import obnenia.deletedphotos.recover.deleted.message.R;
import obnenia.deletedphotos.recover.deleted.message.ui.fragment.download.DownloadVideoFragment;

public final class VideoCoverClickListener implements ItemChildClickListener {

    public final DownloadVideoFragment fragment;

    public VideoCoverClickListener(DownloadVideoFragment downloadVideoFragment) {
        this.fragment = downloadVideoFragment;
    }

    @Override
    public final boolean onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        // Clicks on any other child view return true and do nothing.
        if (view.getId() != R.id.iv_cover) {
            return true;
        }
        // In edit mode the cover click returns false without calling onCoverClick.
        if (this.fragment.videoAdapter.isEditMode) {
            return false;
        }
        this.fragment.onCoverClick();
        return true;
    }

}
