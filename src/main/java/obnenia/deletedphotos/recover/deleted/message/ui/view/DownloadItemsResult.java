package obnenia.deletedphotos.recover.deleted.message.ui.view;

import java.util.List;

/**
 * The files the details viewer pages through, the one to open first, and the page asked for.
 */
public class DownloadItemsResult {
    public List<MediaItem4> items;
    public int position;
    public int requested;

    public DownloadItemsResult(List<MediaItem4> items, int position, int requested) {
        this.items = items;
        this.position = position;
        this.requested = requested;
    }
}
