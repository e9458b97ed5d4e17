package obnenia.deletedphotos.recover.deleted.message.ui.view;

/** Told of the app process's start, resume and stop. */
public interface AppOpenAdListener {
    void onAppStarted();

    void onAppResumed();

    void onAppStopped();
}
