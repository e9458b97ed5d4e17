package obnenia.deletedphotos.recover.deleted.message.ui.view;

import android.view.View;

import obnenia.deletedphotos.recover.deleted.message.ui.activity.NotificationGuideActivity;

/** A tap anywhere on the guide closes it and shows the settings page under it. */
public final class NotificationGuideClickListener implements View.OnClickListener {
    public final NotificationGuideActivity activity;

    public NotificationGuideClickListener(NotificationGuideActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
