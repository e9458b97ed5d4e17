package obnenia.deletedphotos.recover.deleted.message.ui.view;

import com.google.android.gms.ads.LoadAdError;

/** Waits for the end of a load: {@link #onLoadSuccess} or {@link #onLoadError}. */
public interface AdCallbackHolder extends AdLoadListener {
    void onLoadError(LoadAdError error);
}
