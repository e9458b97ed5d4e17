/*
 * Child-click handler for the media list in MediaAllTypeFragment that switches the fragment into
 * selection mode. It returns true when it enters selection mode or ignores the view, and false
 * when selection mode was already on.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

import obnenia.deletedphotos.recover.deleted.message.R;
import obnenia.deletedphotos.recover.deleted.message.ui.abtest.planb.MediaAllTypeFragment;

public final class MediaChildClickListener implements ItemChildClickListener {
    public final MediaAllTypeFragment fragment;

    public MediaChildClickListener(MediaAllTypeFragment mediaAllTypeFragment) {
        this.fragment = mediaAllTypeFragment;
    }

    @Override
    public final boolean onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        MediaAllTypeFragment mediaAllTypeFragment = this.fragment;
        int mediaType = MediaAllTypeFragment.MEDIA_TYPE_ALL;
        int id = view.getId();
        // Cover photo and docs rows fall through to the check below; audio and music rows also
        // reset adapterHolder first; any other id returns true with no change.
        if (id != R.id.iv_cover_photo) {
            switch (id) {
                case R.id.cl_root_audio:
                case R.id.cl_root_music:
                    if (mediaAllTypeFragment.adapter.selectionMode) {
                        return false;
                    }
                    // Example: tapping an audio row outside selection mode resets adapterHolder,
                    // enters selection mode and returns true; tapping it again returns false.
                    mediaAllTypeFragment.adapterHolder.reset();
                    mediaAllTypeFragment.enterSelectionMode();
                    return true;
                case R.id.cl_root_docs:
                    break;
                default:
                    return true;
            }
        }
        if (!mediaAllTypeFragment.adapter.selectionMode) {
            mediaAllTypeFragment.enterSelectionMode();
            return true;
        }
        return false;
    }
}
