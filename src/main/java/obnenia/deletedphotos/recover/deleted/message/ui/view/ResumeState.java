package obnenia.deletedphotos.recover.deleted.message.ui.view;

/** Set when the app returns from the background; BaseActivity.onResume consumes it once. */
public final class ResumeState {
    public static boolean needsResume;

    private ResumeState() {
    }
}
