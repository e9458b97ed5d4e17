/*
 * Orders EntryIndex.IndexEntry objects by ascending item offset. It holds no state, so the one
 * shared INSTANCE can serve every caller.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

import java.util.Comparator;

public final class OffsetComparator implements Comparator {
    public static final OffsetComparator INSTANCE = new OffsetComparator();

    @Override
    public final int compare(Object obj, Object obj2) {
        EntryIndex.IndexEntry to = (EntryIndex.IndexEntry) obj;
        EntryIndex.IndexEntry to2 = (EntryIndex.IndexEntry) obj2;
        return Integer.compare(to.item.offset, to2.item.offset);
    }
}
