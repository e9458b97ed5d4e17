/*
 * Starts tracking of activities by registering lifecycle callbacks on the Application, using the
 * shared INSTANCE so registration happens at most once. start first obtains the Application,
 * either straight from the context or by handing resolution to nf1.h and blocking on a latch. If
 * no Application is found it logs nothing further and returns. Under the tracker's lock it then
 * seeds the name set with the current activity and registers a ji1 built on that same set, so
 * later lifecycle events update it.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.util.Log;

import java.util.HashSet;
import java.util.concurrent.CountDownLatch;

public final class ActivityTracker2 {
    public static final ActivityTracker2 INSTANCE = new ActivityTracker2();
    public Application application;
    public ji1 callbacks;
    public final HashSet activityNames = new HashSet<>();

    public static void start(Context context) {
        ActivityTracker2 tracker = INSTANCE;
        Context applicationContext = context.getApplicationContext();
        if (tracker.application == null) {
            try {
                if (applicationContext instanceof Application) {
                    tracker.application = (Application) applicationContext;
                } else {
                    // Resolve the application on another thread and wait for it
                    CountDownLatch countDownLatch = new CountDownLatch(1);
                    nf1.h(new ai1(tracker, countDownLatch));
                    // await has no timeout, so start only returns once the ai1 task counts the
                    // latch down.
                    countDownLatch.await();
                }
            } catch (Exception e) {
                m.b.x("Tapjoy.ActivityTracker", Log.getStackTraceString(e), 5);
            }
            if (tracker.application == null) {
                return;
            }
        }
        // Locking the tracker makes the null check and the registration one step, so concurrent
        // calls register at most one ji1.
        synchronized (tracker) {
            if (tracker.callbacks == null) {
                Activity activity = wg1.a();
                if (activity != null) {
                    // Entries take the form ClassName@identityHash, so two live instances of one
                    // class stay distinct.
                    tracker.activityNames.add(activity.getClass().getName() + '@' + System.identityHashCode(activity));
                }
                HashSet names = tracker.activityNames;
                ji1 lifecycleCallbacks = new ji1(names);
                tracker.callbacks = lifecycleCallbacks;
                tracker.application.registerActivityLifecycleCallbacks(lifecycleCallbacks);
                sl1 config = sl1.a;
                // A session is begun only when the startSession flag is set and e() also holds.
                if (config.f("startSession") && config.e()) {
                    bq1.a(null);
                }
            }
        }
    }
}
