package obnenia.deletedphotos.recover.deleted.message.ui.view;

/** Full-screen ad events and the app's moves to and from the foreground (told by {@link AdFlags}). */
public abstract class AdStateCallback {
    public abstract void onAdDismissedFullScreenContent();

    public abstract void onAdFailedToShowFullScreenContent();

    public abstract void onAdShowedFullScreenContent();

    public abstract void onAdImpression();

    public abstract void onAppWillEnterForeground();

    public abstract void onAppWillExitForeground();
}
