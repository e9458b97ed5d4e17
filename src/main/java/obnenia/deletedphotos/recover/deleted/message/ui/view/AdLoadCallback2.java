package obnenia.deletedphotos.recover.deleted.message.ui.view;

/** Told when the ads a screen waits for are ready (or have failed): loaded is true only when one filled. */
public interface AdLoadCallback2 {
    void onLoaded(boolean loaded);
}
