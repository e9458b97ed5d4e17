package obnenia.deletedphotos.recover.deleted.message.ui.view;

import java.util.List;

/**
 * The selected files of a list, and whether every one of them is already saved.
 */
public class DownloadCheck {
    public List<MediaItem2> items;
    public boolean allActive;

    public DownloadCheck(List<MediaItem2> items, boolean allActive) {
        this.items = items;
        this.allActive = allActive;
    }
}
