// Stand-in for Google Mobile Ads (not served whole on Maven Central): only the members this app calls; ads never fill.
package com.google.android.gms.ads;

import android.app.Activity;

/** The SDK's full-screen ad screen; never started here since no ad fills. */
public class AdActivity extends Activity {
}
