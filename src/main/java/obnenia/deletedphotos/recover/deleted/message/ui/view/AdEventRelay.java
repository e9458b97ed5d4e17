package obnenia.deletedphotos.recover.deleted.message.ui.view;

/**
 * The default handling of a listener's ad events: the listener is the end of the chain, so the
 * events stop here (calling back into the listener would loop).
 */
public final class AdEventRelay {
    private AdEventRelay() {
    }

    public static void onAdClicked(AdEventListener3<?> listener) {
    }

    public static void onAdClosed(AdEventListener3<?> listener) {
    }

    public static void onAdImpression(AdEventListener3<?> listener) {
    }

    public static void onAdOpened(AdEventListener3<?> listener) {
    }
}
