package obnenia.deletedphotos.recover.deleted.message.ui.view;

import android.view.View;

import obnenia.deletedphotos.recover.deleted.message.ui.activity.BatteryOptimizationGuideActivity;

/** A tap anywhere on the guide closes it and shows the settings page under it. */
public final class GuideClickListener implements View.OnClickListener {
    public final BatteryOptimizationGuideActivity activity;

    public GuideClickListener(BatteryOptimizationGuideActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
