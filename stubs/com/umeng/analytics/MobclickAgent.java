// Stand-in for Umeng's MobclickAgent (the served com.umeng.umsdk:analytics 8.0.0 needs the common SDK, which fails JVM
// bytecode verification under Robolectric): only the members this app calls; each event goes to the log.
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

public class MobclickAgent {
    public enum PageMode { AUTO, MANUAL }

    public static PageMode pageMode = PageMode.AUTO;

    public static void setPageCollectionMode(PageMode mode) {
        pageMode = mode;
    }

    public static void onEvent(Context context, String eventId) {
        Log.i("MobclickAgent", "event " + eventId);
    }
}
