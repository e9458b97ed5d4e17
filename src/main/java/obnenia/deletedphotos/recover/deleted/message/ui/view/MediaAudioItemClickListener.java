package obnenia.deletedphotos.recover.deleted.message.ui.view;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

import obnenia.deletedphotos.recover.deleted.message.R;
import obnenia.deletedphotos.recover.deleted.message.ui.fragment.media.MediaAudioFragment;

public final class MediaAudioItemClickListener implements m20 {
    public final MediaAudioFragment fragment;

    public MediaAudioItemClickListener(MediaAudioFragment mediaAudioFragment) {
        this.fragment = mediaAudioFragment;
    }

    @Override
    public final boolean a(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        MediaAudioFragment fragment = this.fragment;
        int classInitMarker = MediaAudioFragment.CLASS_INIT_MARKER;
        v92.f(fragment, "this$0");
        v92.f(baseQuickAdapter, "<anonymous parameter 0>");
        v92.f(view, "view");
        // Only the cl_root view reacts, and controller.reset() runs before enterSelectionMode().
        // Every click returns true, including clicks on other views.
        if (view.getId() == R.id.cl_root) {
            fragment.controller.reset();
            fragment.enterSelectionMode();
        }
        return true;
    }
}
