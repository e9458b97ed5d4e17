/*
 * When run, closes the ad record's step if there is one, clears the app-open manager's showing
 * flag and reports the given outcome to the callback.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

/** Ends a show whose step (see {@link AdRecord#showStrategy}) was shown after the ad. */
public class ShowTimeoutRunnable implements Runnable {
    private final AdShowCallback proxy;
    private final AdRecord adRecord;
    private final AdShowCallback callback;
    private final boolean showSuccess;

    public ShowTimeoutRunnable(AdShowCallback proxy, AdRecord adRecord, AdShowCallback callback, boolean showSuccess) {
        this.proxy = proxy;
        this.adRecord = adRecord;
        this.callback = callback;
        this.showSuccess = showSuccess;
    }

    @Override
    public void run() {
        if (adRecord.step != null) adRecord.step.dismiss();
        // Cleared even when no callback is given.
        AppOpenAdManager.instance.isAdShowing = false;
        // showSuccess is fixed when the runnable is made; it is not worked out at run time.
        if (callback != null) callback.onFinished(showSuccess);
    }
}
