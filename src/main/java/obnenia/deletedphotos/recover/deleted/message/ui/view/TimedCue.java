/*
 * Pairs a SubtitleCue with start and end times, stored as given without checking their order.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

public final class TimedCue {
    public final SubtitleCue cue;
    public final long endUs;
    public final long startUs;
    public TimedCue(SubtitleCue cue, long startUs, long endUs) {
        this.cue = cue;
        this.startUs = startUs;
        this.endUs = endUs;
    }
}
