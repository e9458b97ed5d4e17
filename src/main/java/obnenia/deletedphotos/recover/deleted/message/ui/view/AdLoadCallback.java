package obnenia.deletedphotos.recover.deleted.message.ui.view;

/** Told when the ad SDK has started. */
public interface AdLoadCallback {
    void onResult(InitializationResult result);
}
