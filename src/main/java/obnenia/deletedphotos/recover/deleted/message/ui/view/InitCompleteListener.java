/*
 * Marks ads as initialized when Google Mobile Ads reports completion, then passes the status to an
 * optional callback.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class InitCompleteListener implements OnInitializationCompleteListener {
    private final AdsManager manager;
    private final AdLoadCallback listener;

    public InitCompleteListener(AdsManager manager, AdLoadCallback listener) {
        this.manager = manager;
        this.listener = listener;
    }

    @Override
    public void onInitializationComplete(InitializationStatus status) {
        // Set first, so code the callback triggers sees it.
        AppInitState.initialized = true;
        // This path always reports started and not timed out.
        if (listener != null) listener.onResult(new InitializationResult(true, false, status));
    }
}
