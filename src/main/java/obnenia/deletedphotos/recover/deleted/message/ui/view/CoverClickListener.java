package obnenia.deletedphotos.recover.deleted.message.ui.view;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

import obnenia.deletedphotos.recover.deleted.message.R;
import obnenia.deletedphotos.recover.deleted.message.ui.fragment.media.MediaPhotoFragment;

public final class CoverClickListener implements ItemChildClickListener {
    public final MediaPhotoFragment mediaFragment;
    public CoverClickListener(MediaPhotoFragment mediaPhotoFragment) {
        this.mediaFragment = mediaPhotoFragment;
    }

    /**
     * A tap on the cover image switches the fragment into selection mode. While the fragment is
     * already selecting, it returns false and leaves the click unconsumed. Clicks on any other
     * child view are always reported as handled.
     */
    @Override
    public final boolean onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        MediaPhotoFragment mediaFragment = this.mediaFragment;
        int i = MediaPhotoFragment.SYNTHETIC_ID;
        Checks.checkParameterNotNull(mediaFragment, "this$0");
        Checks.checkParameterNotNull(adapter, "<anonymous parameter 0>");
        Checks.checkParameterNotNull(view, "view");
        if (view.getId() == R.id.iv_cover) {
            if (mediaFragment.photoAdapter.selectionMode) {
                return false;
            }
            mediaFragment.enterSelectionMode();
        }
        return true;
    }
}
