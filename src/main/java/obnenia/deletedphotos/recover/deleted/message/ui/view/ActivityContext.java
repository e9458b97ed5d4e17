/*
 * Immutable holder that bundles an Activity with two collaborators given at construction; all
 * three fields are public and final.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

import android.app.Activity;

public final class ActivityContext {
    public final ni1 adManager;
    public final Activity activity;
    public final zg1 listener;

    public ActivityContext(ni1 adManager, Activity activity, zg1 listener) {
        this.adManager = adManager;
        this.activity = activity;
        this.listener = listener;
    }
}
