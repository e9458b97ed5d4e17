// Stand-in for Google Mobile Ads (not served whole on Maven Central): only the members this app calls; ads never fill.
package com.google.android.gms.ads;

public class AdRequest {
    public static final int ERROR_CODE_NO_FILL = 3;
    public final int httpTimeoutMillis;

    AdRequest(int httpTimeoutMillis) { this.httpTimeoutMillis = httpTimeoutMillis; }

    public static class Builder {
        private int httpTimeoutMillis = 60000;

        public Builder setHttpTimeoutMillis(int millis) {
            httpTimeoutMillis = millis;
            return this;
        }

        public AdRequest build() { return new AdRequest(httpTimeoutMillis); }
    }
}
