package obnenia.deletedphotos.recover.deleted.message.ui.view;

/** Told the app type once a media scan has finished (MediaRecoveryCenter.scanState). */
public interface TabPositionCallback {
    default void onPositionChanged(int position) {
    }

    /** The stored media of a type changed. */
    default void onStorageChanged(int type) {
    }
}
