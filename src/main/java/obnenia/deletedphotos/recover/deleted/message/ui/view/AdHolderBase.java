package obnenia.deletedphotos.recover.deleted.message.ui.view;

import android.view.ViewGroup;

import java.lang.ref.WeakReference;

/** An ad unit shown in a container; the container is held weakly. */
public abstract class AdHolderBase extends AdRecordBase {
    public AdKey adKey;
    public String adUnitId;
    public WeakReference<ViewGroup> containerRef;
    /** Set when the ad is requested again after its reload timer ran out. */
    public boolean retrying;
    public boolean autoReload;
    /** Set while the shown ad is kept and only needs to be attached again. */
    public boolean fresh;
    /** Set when the ad is old enough to be loaded anew. */
    public boolean refreshing;
    public AdPlacement placement;

    /** The container the ad is shown in, or null once it is gone. */
    public ViewGroup getAdView() {
        return containerRef == null ? null : containerRef.get();
    }
}
