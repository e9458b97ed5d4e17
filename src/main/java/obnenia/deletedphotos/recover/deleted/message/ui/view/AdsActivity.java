package obnenia.deletedphotos.recover.deleted.message.ui.view;

/** A screen that runs its start-up checks once the ad SDK is started for it (see AdsManager.initialize). */
public interface AdsActivity {
    void runStartupChecks();
}
