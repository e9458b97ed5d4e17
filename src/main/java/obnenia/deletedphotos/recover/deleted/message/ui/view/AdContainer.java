package obnenia.deletedphotos.recover.deleted.message.ui.view;

/** Holds the adapter of the ad a controller has loaded. */
public class AdContainer {
    public AdAdapter currentAdapter;
}
