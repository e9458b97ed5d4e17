/*
 * In onCreate it registers one observer that counts activities and passes every lifecycle event on
 * to each callback in lifecycleCallbacks. A count of started activities marks the foreground:
 * stateCallbacks hear onAppWillEnterForeground when the count goes from 0 to 1 and
 * onAppWillExitForeground when it returns to 0. Callbacks added to either list after onCreate
 * still get later events, because each event reads the list as it is then.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

/**
 * Base Application of the app. It keeps the activity callbacks the app adds to {@link #lifecycleCallbacks}
 * and the ad state callbacks in {@link #stateCallbacks}, counts the live activities and tells the state
 * callbacks when the app comes to the foreground or leaves it.
 */
public abstract class AdFlags extends Application {
    public final List<Application.ActivityLifecycleCallbacks> lifecycleCallbacks = new ArrayList<>();
    public final List<AdStateCallback> stateCallbacks = new ArrayList<>();
    /** Activities created and not yet destroyed. */
    public int activityCount = 0;
    private int startedCount = 0;

    @Override
    public void onCreate() {
        super.onCreate();
        registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
                activityCount++;
                // Iterating a copy lets a callback add or remove callbacks while being called
                // without breaking the loop.
                for (Application.ActivityLifecycleCallbacks c : new ArrayList<>(lifecycleCallbacks)) c.onActivityCreated(activity, savedInstanceState);
            }

            @Override
            public void onActivityStarted(@NonNull Activity activity) {
                // The comparison uses the value before the increment. Going from activity A to B,
                // B starts (1 to 2) before A stops (2 to 1), so no foreground event fires.
                if (startedCount++ == 0) {
                    // The foreground event reaches stateCallbacks before the lifecycle callbacks
                    // hear about this start.
                    for (AdStateCallback c : new ArrayList<>(stateCallbacks)) c.onAppWillEnterForeground();
                }
                for (Application.ActivityLifecycleCallbacks c : new ArrayList<>(lifecycleCallbacks)) c.onActivityStarted(activity);
            }

            @Override
            public void onActivityResumed(@NonNull Activity activity) {
                for (Application.ActivityLifecycleCallbacks c : new ArrayList<>(lifecycleCallbacks)) c.onActivityResumed(activity);
            }

            @Override
            public void onActivityPaused(@NonNull Activity activity) {
                for (Application.ActivityLifecycleCallbacks c : new ArrayList<>(lifecycleCallbacks)) c.onActivityPaused(activity);
            }

            @Override
            public void onActivityStopped(@NonNull Activity activity) {
                // The check keeps the count from going below zero, and the exit event fires only
                // when the last started activity stops.
                if (startedCount > 0 && --startedCount == 0) {
                    for (AdStateCallback c : new ArrayList<>(stateCallbacks)) c.onAppWillExitForeground();
                }
                for (Application.ActivityLifecycleCallbacks c : new ArrayList<>(lifecycleCallbacks)) c.onActivityStopped(activity);
            }

            @Override
            public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
                for (Application.ActivityLifecycleCallbacks c : new ArrayList<>(lifecycleCallbacks)) c.onActivitySaveInstanceState(activity, outState);
            }

            @Override
            public void onActivityDestroyed(@NonNull Activity activity) {
                // Reaches 0 when every created activity has been destroyed.
                activityCount--;
                for (Application.ActivityLifecycleCallbacks c : new ArrayList<>(lifecycleCallbacks)) c.onActivityDestroyed(activity);
            }
        });
    }

    /** Whether this app shows ads. */
    public boolean isEnabled() {
        // Always true here; a subclass can override it.
        return true;
    }
}
