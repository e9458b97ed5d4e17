package obnenia.deletedphotos.recover.deleted.message.ui.view;

public class AdPositionTracker {
    /** Position of the chat app the user picked. */
    public static int position;

    public static void track(int position) {
        AdPositionTracker.position = position;
    }
}
