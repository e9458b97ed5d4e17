package obnenia.deletedphotos.recover.deleted.message.ui.view;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/** Starts the ads for each screen as it is created (see AdsManager.initialize), once for each splash screen. */
public class AdLifecycleObserver implements Application.ActivityLifecycleCallbacks {
    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        AdsManager manager = AdsManager.INSTANCE;
        manager.initialize(activity, manager.appContextHolder, manager.initListener);
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // the next splash of this process runs its start-up checks again
        if (activity instanceof AdsActivity) AdsManager.INSTANCE.activityInitialized.set(false);
    }
}
