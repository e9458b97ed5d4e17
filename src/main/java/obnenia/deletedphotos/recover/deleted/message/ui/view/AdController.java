package obnenia.deletedphotos.recover.deleted.message.ui.view;

public class AdController {
    /** While set, no full-screen ad is shown. */
    public static boolean globalBlocked = false;

    /** Set once the app-open ad had its chance after a return to the app (BaseActivity.onResume). */
    public static boolean isAdLoaded;

    /** Drops the ad this controller holds. */
    public void destroy() {
    }
}
