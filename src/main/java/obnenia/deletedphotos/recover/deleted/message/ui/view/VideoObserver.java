package obnenia.deletedphotos.recover.deleted.message.ui.view;

import androidx.lifecycle.Observer;

import obnenia.deletedphotos.recover.deleted.message.ui.fragment.download.DownloadVideoFragment;

public final class VideoObserver implements Observer {
    public final y82 function;

    public VideoObserver(y82 function) {
        this.function = function;
    }

    /**
     * Forwards every emitted value, null included, unchanged to the wrapped function.
     */
    @Override
    public final void onChanged(Object obj) {
        y82 callback = this.function;
        int i = DownloadVideoFragment.MEDIA_TYPE;
        v92.f(callback, "$tmp0");
        callback.invoke(obj);
    }
}
