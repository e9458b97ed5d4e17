package obnenia.deletedphotos.recover.deleted.message.ui.view;

/** A load of the ad unit {@link #key}; a retry loads even while another load runs. */
public class AdLoaderBase implements AdLoadRequest {
    public final AdKey key;
    public boolean isRetry;

    public AdLoaderBase(AdKey key, boolean isRetry) {
        this.key = key;
        this.isRetry = isRetry;
    }
}
