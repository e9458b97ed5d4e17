package obnenia.deletedphotos.recover.deleted.message.ui.view;

import java.util.Comparator;

/** Orders saved statuses newest first, images and videos together. */
public class MediaSortComparator implements Comparator<MediaItem5> {
    @Override
    public int compare(MediaItem5 a, MediaItem5 b) {
        return FileComparators.modifiedComparator.compare(a, b);
    }
}
