/*
 * Orders MediaItem6 values newest first by date; both arguments must be MediaItem6 or the casts
 * throw.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

import java.util.Comparator;

public final class DescendingTimeComparator implements Comparator {
  public static final DescendingTimeComparator DESCENDING = new DescendingTimeComparator();


  @Override
  public final int compare(Object a, Object b) {
    MediaItem6 item1 = (MediaItem6) a;
    MediaItem6 item2 = (MediaItem6) b;

    long t1 = item1.getDate();
    long t2 = item2.getDate();
    // Example: dates 5 and 9 give 1, so the item dated 9 sorts first.
    return t1 < t2 ? 1 : t1 > t2 ? -1 : 0;
  }
}
