package obnenia.deletedphotos.recover.deleted.message.ui.view;

import android.app.Dialog;

/** One show of an ad: its unit, placement and how to show it. */
public class AdRecord {
    public final AdKey key;
    public final String placement;
    public final boolean isColdStart;
    public int order;
    public boolean isRetry;
    public boolean showFullScreen = true;
    /** 0 show now; 1 show {@link #step} first, then the ad after {@link #waitTimeoutMs}; 2 show the step after the ad. */
    public int showStrategy;
    public Dialog step;
    public long waitTimeoutMs;

    public AdRecord(AdKey key, String placement, boolean isColdStart) {
        this.key = key;
        this.placement = placement;
        this.isColdStart = isColdStart;
    }
}
