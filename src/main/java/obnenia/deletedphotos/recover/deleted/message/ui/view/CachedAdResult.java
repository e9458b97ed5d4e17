/*
 * Wraps one cached ad as the result passed to load callbacks.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

public class CachedAdResult {
    public final CachedAd cached;

    public CachedAdResult(CachedAd cached) {
        this.cached = cached;
    }
}
