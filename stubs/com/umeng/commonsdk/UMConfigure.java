// Stand-in for Umeng's UMConfigure (the served com.umeng.umsdk:common 9.8.9 fails JVM bytecode verification under
// Robolectric): only the members this app calls; analytics events go to the log (see MobclickAgent).
package com.umeng.commonsdk;

import android.content.Context;
import android.util.Log;

public class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;
    public static Context context;

    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
        UMConfigure.context = context.getApplicationContext();
        Log.i("UMConfigure", "init channel=" + channel + " deviceType=" + deviceType);
    }
}
