// Stand-in for Google Mobile Ads (not served whole on Maven Central): only the members this app calls; ads never fill.
package com.google.android.gms.ads.nativead;

import com.google.android.gms.ads.VideoOptions;

/** Options of a native ad request. */
public final class NativeAdOptions {
    public static final int ADCHOICES_TOP_RIGHT = 1;
    private final VideoOptions videoOptions;
    private final int adChoicesPlacement;

    private NativeAdOptions(VideoOptions videoOptions, int adChoicesPlacement) {
        this.videoOptions = videoOptions;
        this.adChoicesPlacement = adChoicesPlacement;
    }

    public VideoOptions getVideoOptions() {
        return videoOptions;
    }

    public int getAdChoicesPlacement() {
        return adChoicesPlacement;
    }

    public static final class Builder {
        private VideoOptions videoOptions;
        private int adChoicesPlacement = ADCHOICES_TOP_RIGHT;

        public Builder setVideoOptions(VideoOptions videoOptions) {
            this.videoOptions = videoOptions;
            return this;
        }

        public Builder setAdChoicesPlacement(int placement) {
            this.adChoicesPlacement = placement;
            return this;
        }

        public NativeAdOptions build() {
            return new NativeAdOptions(videoOptions, adChoicesPlacement);
        }
    }
}
