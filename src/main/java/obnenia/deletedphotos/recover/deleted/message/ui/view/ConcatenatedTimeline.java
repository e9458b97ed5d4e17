/*
 * Joins the timelines of several sources into one. For each source it records where that source's
 * windows and periods begin in the combined numbering, and it maps each source's data key back to
 * the source's position.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

import java.util.Collection;
import java.util.HashMap;

public final class ConcatenatedTimeline extends AbstractTimeline {
   public final int periodCount;
   public final int windowCount;
   public final int[] firstWindowIndices;
   public final int[] firstPeriodIndices;
   public final MediaTimeline[] timelines;
   public final Object[] sourceKeys;
   public final HashMap<Object, Integer> keyIndices;

   public ConcatenatedTimeline(Collection<? extends TimelineSource> mediaSources, ShufflePolicy shuffleOrder) {
      super(false, shuffleOrder);
      int size = mediaSources.size();
      this.firstWindowIndices = new int[size];
      this.firstPeriodIndices = new int[size];
      this.timelines = new MediaTimeline[size];
      this.sourceKeys = new Object[size];
      this.keyIndices = new HashMap<>();
      int i = 0;
      int i2 = 0;
      int i3 = 0;
      // Running totals i (windows) and i2 (periods) give each source its starting offset before
      // its own counts are added. For example, sources with 2 and 3 windows start at 0 and 2, for
      // a total of 5.
      for (TimelineSource mediaSource : mediaSources) {
         this.timelines[i3] = mediaSource.getMetadata();
         this.firstPeriodIndices[i3] = i2;
         this.firstWindowIndices[i3] = i;
         i2 += this.timelines[i3].getPeriodCount();
         i += this.timelines[i3].getWindowCount();
         this.sourceKeys[i3] = mediaSource.getData();
         // A duplicate key overwrites the earlier entry, so the key maps to the last source that
         // carries it.
         this.keyIndices.put(this.sourceKeys[i3], i3);
         i3++;
      }

      this.periodCount = i2;
      this.windowCount = i;
   }

   @Override
   public int getWindowCount() {
      return this.windowCount;
   }

   @Override
   public int getPeriodCount() {
      return this.periodCount;
   }
}
