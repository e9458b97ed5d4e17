package obnenia.deletedphotos.recover.deleted.message.ui.view;

import java.util.ArrayList;
import java.util.List;

/**
 * A date header with the files backed up within 24 hours of its time.
 */
public class MediaGroup extends MediaItem2 {
    public String title;
    public long time;
    public boolean isHeader;
    /** True for a date header; any other row, a file, is false. */
    public static boolean isHeader(Object item) { return item instanceof MediaGroup && ((MediaGroup) item).isHeader; }
    private final List<MediaItem2> items;

    public MediaGroup(String title, List<? extends MediaItem2> items, long time) {
        this.title = title;
        this.items = new ArrayList<>(items);
        this.time = time;
    }

    @Override
    public List<MediaItem2> getItems() {
        return items;
    }
}
