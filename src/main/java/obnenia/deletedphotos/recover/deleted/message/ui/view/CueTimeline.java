/*
 * Declares a timed list of cues, with indexed event times and lookups by a position in
 * microseconds.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

import java.util.List;

public interface CueTimeline {
    List<CueItem> getCues(long timeUs);

    long getEventTime(int index);

    int getEventTimeCount();

    int getNextEventTimeIndex(long timeUs);
}
