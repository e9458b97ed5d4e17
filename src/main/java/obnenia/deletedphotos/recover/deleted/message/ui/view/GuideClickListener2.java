package obnenia.deletedphotos.recover.deleted.message.ui.view;

import android.view.View;

import obnenia.deletedphotos.recover.deleted.message.ui.activity.PermissionGuideActivity;

/** A tap anywhere on the guide closes it and shows the settings page under it. */
public final class GuideClickListener2 implements View.OnClickListener {
    public final PermissionGuideActivity activity;

    public GuideClickListener2(PermissionGuideActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
