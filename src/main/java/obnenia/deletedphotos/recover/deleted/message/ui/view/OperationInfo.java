package obnenia.deletedphotos.recover.deleted.message.ui.view;

import java.util.List;

/**
 * The files a save or delete works on, with the list (of groups) they are taken from.
 */
public class OperationInfo {
    public List<MediaItem2> items;
    public List<MediaItem2> groups;

    public OperationInfo(List<MediaItem2> items, List<MediaItem2> groups) {
        this.items = items;
        this.groups = groups;
    }
}
