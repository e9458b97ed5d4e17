// Stand-in for Facebook Audience Network's AdsProcessPriorityService: a service the ads process binds to keep its
// priority; it serves nothing.
package com.facebook.ads.internal.ipc;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

public class AdsProcessPriorityService extends Service {
    private final IBinder binder = new Binder();

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }
}
