package obnenia.deletedphotos.recover.deleted.message.ui.view;

/** A screen that sets up its ads once the ad SDK is started for it (see AdsManager.initialize). */
public interface AdsActivity {
    default void initAds() {
    }
}
