/*
 * Click handler that logs an analytics event, toggles the app item's selection, redraws its row,
 * sends the item to the view model's base app list and closes the dialog.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import obnenia.deletedphotos.recover.deleted.message.ui.activity.managerApp.ManagerAppActivity;

public final class DeleteAppClickListener implements View.OnClickListener {
    public final int position;
    public final AppItem appInfo;
    public final ConfirmDialog dialog;
    public final ManagerAppActivity activity;

    public DeleteAppClickListener(AppItem appInfo, ManagerAppActivity activity, int position, ConfirmDialog dialog) {
        this.appInfo = appInfo;
        this.activity = activity;
        this.position = position;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        Analytics.logEvent("stop_monitor_apps", "delete");
        this.appInfo.selected ^= true;
        RecyclerView.Adapter adapter = this.activity.adapter;
        // Passing a payload asks RecyclerView for a partial rebind of that row instead of a full
        // one.
        adapter.notifyItemChanged(this.position, Integer.valueOf(0));
        this.activity.getViewModel().updateBaseAppList(this.appInfo);
        this.dialog.dismiss();
    }
}
