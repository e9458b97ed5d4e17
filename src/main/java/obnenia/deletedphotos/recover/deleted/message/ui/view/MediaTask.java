package obnenia.deletedphotos.recover.deleted.message.ui.view;

/**
 * A reload of one media type put off while a selection is pending.
 */
public class MediaTask {
    public int type;

    public MediaTask(int type) {
        this.type = type;
    }
}
