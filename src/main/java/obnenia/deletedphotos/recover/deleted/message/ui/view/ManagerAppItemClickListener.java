/*
 * Handles taps in ManagerAppActivity's app list. Tapping an unselected app selects it, refreshes
 * that row and passes the item to the view model's updateBaseAppList. Tapping a selected app
 * changes nothing directly: it logs an analytics event and opens a confirmation dialog, and that
 * dialog's delete button hands the stop to DeleteAppClickListener. The app matching the first
 * entry of AppConstants.DEFAULT_PACKAGES can never be toggled.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import obnenia.deletedphotos.recover.deleted.message.R;
import obnenia.deletedphotos.recover.deleted.message.ui.activity.managerApp.ManagerAppActivity;

public final class ManagerAppItemClickListener implements OnItemClickListener {
    public final ManagerAppActivity activity;

    public ManagerAppItemClickListener(ManagerAppActivity managerAppActivity) {
        activity = managerAppActivity;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        ManagerAppActivity this_initView = activity;
        int flag = ManagerAppActivity.defaultFlag;
        Intrinsics.checkNotNullParameter(this_initView, "this$0");
        Intrinsics.checkNotNullParameter(baseQuickAdapter, "adapter");
        Intrinsics.checkNotNullParameter(view, "<anonymous parameter 1>");
        // The item is read by position from the adapter that reported the click.
        AppItem appItem = (AppItem) baseQuickAdapter.getData().get(i);
        if (appItem == null) {
            return;
        }
        // TextUtils.equals accepts nulls, so a null packageName simply does not match and falls
        // through.
        if (TextUtils.equals(AppConstants.DEFAULT_PACKAGES[0], appItem.packageName)) {
            return;
        }
        if (appItem.selected) {
            // Stopping the monitoring of an app needs a confirmation first
            Analytics.logEvent("stop_monitor_apps", "show");
            // The dialog path reads the item again from the activity's own adapter at the same
            // position. If that adapter was never assigned, the code below throws.
            BaseQuickAdapter listAdapter = this_initView.adapter;
            if (listAdapter != null) {
                AppItem item = (AppItem) listAdapter.getData().get(i);
                // This only asks for confirmation. DeleteAppClickListener receives the item,
                // position and dialog, and does the actual stop.
                ConfirmDialog confirmDialog = new ConfirmDialog(this_initView, -1, -2, View.inflate(this_initView, R.layout.dialog_delete_confirm, null), R.style.Theme_AudioDialog, 17);
                ((TextView) confirmDialog.findViewById(R.id.message)).setText(this_initView.getString(R.string.stop_app, item.name));
                View cancelView = confirmDialog.findViewById(R.id.cancel);
                Intrinsics.checkNotNullExpressionValue(cancelView, "findViewById(...)");
                ((TextView) cancelView).setOnClickListener(new DialogCancelClickListener(confirmDialog));
                View deleteView = confirmDialog.findViewById(R.id.delete);
                Intrinsics.checkNotNullExpressionValue(deleteView, "findViewById(...)");
                ((TextView) deleteView).setOnClickListener(new DeleteAppClickListener(item, this_initView, i, confirmDialog));
                confirmDialog.show();
                return;
            }
            // This call always throws, so the following throw null is never reached.
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
        // The selected case returned above, so this line always turns selection on.
        appItem.selected = !appItem.selected;
        // Only row i is refreshed, with 0 passed as the change payload.
        baseQuickAdapter.notifyItemChanged(i, 0);
        this_initView.getViewModel().updateBaseAppList(appItem);
    }
}
