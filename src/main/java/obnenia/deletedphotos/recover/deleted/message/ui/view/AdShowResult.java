package obnenia.deletedphotos.recover.deleted.message.ui.view;

import com.google.android.gms.ads.appopen.AppOpenAd;

/** An app-open ad ready to show. */
public class AdShowResult extends LoadError<AppOpenAd> {
    public AdShowResult(AppOpenAd ad) {
        super(ad);
    }
}
