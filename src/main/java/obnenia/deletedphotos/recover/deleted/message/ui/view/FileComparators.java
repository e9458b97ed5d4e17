package obnenia.deletedphotos.recover.deleted.message.ui.view;

import java.io.File;
import java.util.Comparator;

/** Newest first, for files and for listed status items. */
public class FileComparators {
    public static final Comparator<File> comparator = (a, b) -> Long.compare(b.lastModified(), a.lastModified());

    public static final Comparator<MediaItem5> modifiedComparator = (a, b) -> Long.compare(b.lastModified, a.lastModified);
}
