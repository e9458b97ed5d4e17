package obnenia.deletedphotos.recover.deleted.message.ui.view;

import com.obdatra.app.lib.ads.openAd.AppOpenAdManagerImp$2;

/** The app-open ad's process lifecycle observer, as the Application registers it. */
public class AdProcessObserver extends AppOpenAdManagerImp$2 {
    public AdProcessObserver(AdsManager manager, AdFlags application) {
        super(AppOpenAdManager.instance);
    }
}
