package obnenia.deletedphotos.recover.deleted.message.ui.view;

public class AppInitState {
    /** Set once the ad SDK has started. */
    public static boolean initialized = false;
}
