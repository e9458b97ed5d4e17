/*
 * Click handler that finishes the storage permission guide activity, closing that screen whatever
 * view was clicked. It holds a strong reference to the activity for as long as the listener lives.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

import android.view.View;

import obnenia.deletedphotos.recover.deleted.message.ui.activity.PermissionStorageGuideActivity;

/**
 * Closes the permission guide screen.
 */
public final class PermissionGuideCloseListener implements View.OnClickListener {

    public final PermissionStorageGuideActivity activity;

    public PermissionGuideCloseListener(PermissionStorageGuideActivity activity) {
        this.activity = activity;
    }


    @Override
    public final void onClick(View it) {
        this.activity.finish();
    }
}
