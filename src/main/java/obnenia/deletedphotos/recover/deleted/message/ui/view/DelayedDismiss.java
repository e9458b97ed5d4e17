package obnenia.deletedphotos.recover.deleted.message.ui.view;

/**
 * Runs 500 ms after the "Excellent" rating: the rating counts as given (pref file
 * studio_lib_preference_, key has_rated), then the dialog closes; its listener hears that through
 * onRateDismissed.
 */
public final class DelayedDismiss implements Runnable {
    private final RateDialog.RateListener listener;
    private final RateDialog dialog;

    public DelayedDismiss(RateDialog.RateListener listener, RateDialog dialog) {
        this.listener = listener;
        this.dialog = dialog;
    }

    @Override
    public void run() {
        dialog.getContext().getSharedPreferences("studio_lib_preference_", 0).edit().putBoolean("has_rated", true).apply();
        dialog.dismiss();
    }
}
