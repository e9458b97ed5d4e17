package obnenia.deletedphotos.recover.deleted.message.ui.view;

/** Told when the splash screen may go on. */
public interface StartupCallback {
    void onReady();
}
