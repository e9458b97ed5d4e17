package obnenia.deletedphotos.recover.deleted.message.ui.view;

import java.util.List;

/**
 * The outcome of a save or delete on one media type, posted to the pages: state 4 while running,
 * 1 when done (8, 16, 32 for the save's other outcomes).
 */
public class MediaState {
    public int state;
    public boolean showDialog;
    public int mediaType;
    public List<MediaItem2> items;
    public List<MediaBean> deletedList;
    public boolean fullUpdate;
    public boolean moveToRecycle;

    public MediaState(int state, boolean showDialog, int mediaType, List<MediaItem2> items,
                      List<MediaBean> deletedList, boolean fullUpdate, boolean moveToRecycle) {
        this.state = state;
        this.showDialog = showDialog;
        this.mediaType = mediaType;
        this.items = items;
        this.deletedList = deletedList;
        this.fullUpdate = fullUpdate;
        this.moveToRecycle = moveToRecycle;
    }
}
