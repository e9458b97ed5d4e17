/*
 * Handles child clicks in a media fragment's list: a tap on the cover image switches the fragment
 * into selection mode, unless its adapter is already in that mode.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

import obnenia.deletedphotos.recover.deleted.message.R;
import obnenia.deletedphotos.recover.deleted.message.adapter.BaseMediaAdapter;
import obnenia.deletedphotos.recover.deleted.message.ui.fragment.media.BaseMediaFragment;

public final class CoverClickListener implements ItemChildClickListener {
    public final BaseMediaFragment mediaFragment;
    public CoverClickListener(BaseMediaFragment mediaPhotoFragment) {
        this.mediaFragment = mediaPhotoFragment;
    }

    @Override
    public final boolean onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        BaseMediaFragment mediaFragment = this.mediaFragment;
        // Clicks on any other child view do nothing here and still return true.
        if (view.getId() == R.id.iv_cover) {
            // The fragment's adapter must be a BaseMediaAdapter for this cast to succeed; when
            // selection mode is already on, false is returned and nothing changes.
            if (((BaseMediaAdapter) mediaFragment.getAdapter()).selectionMode) {
                return false;
            }
            mediaFragment.enterSelectionMode();
        }
        return true;
    }
}
