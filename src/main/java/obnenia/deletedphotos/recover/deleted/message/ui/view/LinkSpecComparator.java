/*
 * Orders linkify spans by ascending start offset and breaks ties on the end offset. Arguments that
 * are not LinkSpec fail the cast with a ClassCastException.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

import androidx.core.text.util.LinkifyCompat;

import java.util.Comparator;

public final class LinkSpecComparator implements Comparator {

   public static final LinkSpecComparator INSTANCE = new LinkSpecComparator();

   @Override
   public final int compare(Object first, Object second) {
      LinkifyCompat.LinkSpec linkSpec = (LinkifyCompat.LinkSpec) first;
      LinkifyCompat.LinkSpec otherSpec = (LinkifyCompat.LinkSpec) second;
      int ignored = LinkifyCompat.a;
      int start = linkSpec.start;
      int otherStart = otherSpec.start;
      if (start < otherStart) {
         return -1;
      }
      if (start > otherStart) {
         return 1;
      }
      // Same start: the longer span comes first
      return Integer.compare(otherSpec.end, linkSpec.end);
   }
}
