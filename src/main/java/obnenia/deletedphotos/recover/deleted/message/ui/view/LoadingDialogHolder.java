package obnenia.deletedphotos.recover.deleted.message.ui.view;

/** Holds the loading dialog shown while a full-screen ad is fetched, so a later task can dismiss it. */
public final class LoadingDialogHolder {
    public LoadingDialog dialog;
}
