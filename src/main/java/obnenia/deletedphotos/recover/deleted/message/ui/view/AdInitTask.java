/*
 * Waits for the ad SDK's start-up result and, only when it reports started, registers the
 * Application with the shared app-open ad manager under the interstitial helper's current ad key.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

import android.app.Activity;

/** Once the ad SDK has started, registers the app-open ad with the Application. */
public class AdInitTask implements AdLoadCallback {
    private final AdsManager manager;
    private final Activity activity;
    private final AdFlags application;

    public AdInitTask(AdsManager manager, Activity activity, AdFlags application) {
        this.manager = manager;
        this.activity = activity;
        this.application = application;
    }

    @Override
    public void onResult(InitializationResult result) {
        // A start that did not succeed registers nothing; manager and activity serve only this
        // check.
        if (result.started) {
            AppOpenAdManager.instance.registerApplication(application, manager.getInterstitialAdHelper().currentKey);
        }
    }
}
