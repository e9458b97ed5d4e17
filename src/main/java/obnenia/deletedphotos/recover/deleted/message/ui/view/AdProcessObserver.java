package obnenia.deletedphotos.recover.deleted.message.ui.view;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

/** Re-reads the ads' remote switch each time the app process comes to the foreground. */
public class AdProcessObserver implements DefaultLifecycleObserver {
    private final AdsManager manager;
    private final AdFlags application;

    public AdProcessObserver(AdsManager manager, AdFlags application) {
        this.manager = manager;
        this.application = application;
    }

    @Override
    public void onStart(LifecycleOwner owner) {
        manager.refreshState();
    }
}
