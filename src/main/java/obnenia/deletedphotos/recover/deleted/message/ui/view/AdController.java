package obnenia.deletedphotos.recover.deleted.message.ui.view;

public class AdController {
    /** While set, no full-screen ad is shown. */
    public static boolean globalBlocked = false;

    /** Drops the ad this controller holds. */
    public void destroy() {
    }
}
