/*
 * Carries one ad's key, ad unit id, AdSize and container view. The container sits in a
 * WeakReference, so this holder never keeps the view from being garbage-collected.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

import android.view.ViewGroup;

import com.google.android.gms.ads.AdSize;

import java.lang.ref.WeakReference;

public class AdHolder extends AdHolderBase {
    public AdSize adSize = null;

    public AdHolder(AdKey adKey, String str, ViewGroup viewGroup, AdSize adSize) {
        this.adKey = adKey;
        this.adUnitId = str;
        this.containerRef = new WeakReference<>(viewGroup);
        this.adSize = adSize;
    }
}
