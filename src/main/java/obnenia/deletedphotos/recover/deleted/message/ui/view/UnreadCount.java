package obnenia.deletedphotos.recover.deleted.message.ui.view;

/**
 * The number of unread deleted files of one media type, shown on its tab.
 */
public class UnreadCount {
    public int type;
    public int count;

    public UnreadCount(int type, int count) {
        this.type = type;
        this.count = count;
    }
}
