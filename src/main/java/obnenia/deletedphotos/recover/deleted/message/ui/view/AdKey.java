package obnenia.deletedphotos.recover.deleted.message.ui.view;

/** An ad unit and its load state: -1 idle, 0 loading, 1 loaded, 2 failed. */
public class AdKey {
    public final String unitId;
    public int state = -1;
    public long requestedAt;
    public long loadedAt;
    /** How long a loaded ad stays fresh. */
    public long timeoutMs;
    public int shows;
    public int clicks;
    /** Loads tried since the app (or the splash screen) started. */
    public int loadCount;

    public AdKey(String unitId) {
        this.unitId = unitId;
    }

    public void setState(int state) {
        this.state = state;
    }
}
