package obnenia.deletedphotos.recover.deleted.message.ui.view;

import android.view.View;
import android.view.ViewGroup;

/** Shows the banner container while it holds a banner, and the native views while it holds none. */
public class AdHierarchyListener implements ViewGroup.OnHierarchyChangeListener {
    public final InPushAdsView adsView;

    public AdHierarchyListener(InPushAdsView adsView) {
        this.adsView = adsView;
    }

    @Override
    public void onChildViewAdded(View parent, View child) {
        adsView.bannerParent.setVisibility(View.VISIBLE);
        adsView.nativeAdView.setVisibility(View.GONE);
    }

    @Override
    public void onChildViewRemoved(View parent, View child) {
        if (adsView.bannerParent.getChildCount() <= 1) {
            adsView.bannerParent.setVisibility(View.GONE);
            adsView.nativeAdView.setVisibility(View.VISIBLE);
        }
    }
}
