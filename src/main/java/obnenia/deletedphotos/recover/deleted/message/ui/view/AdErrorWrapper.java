package obnenia.deletedphotos.recover.deleted.message.ui.view;

import com.google.android.gms.ads.LoadAdError;

/** A failed load, holding the SDK's error. */
public class AdErrorWrapper extends LoadError<LoadAdError> {
    public AdErrorWrapper(LoadAdError error) {
        super(error);
    }
}
