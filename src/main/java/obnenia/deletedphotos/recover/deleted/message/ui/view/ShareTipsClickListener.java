/*
 * Click listener bound to one MainActivity; each click, from whatever view, runs the drawer toggle
 * and text share described on onClick.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

import android.view.View;

import java.util.List;

import obnenia.deletedphotos.recover.deleted.message.R;
import obnenia.deletedphotos.recover.deleted.message.ui.activity.MainActivity;

public final class ShareTipsClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public ShareTipsClickListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    /**
     * The drawer toggles first, then the share_tips string from resources goes to
     * CoroutineBuilders.shareText with this activity.
     */
    @Override
    public final void onClick(View view) {
        MainActivity mainActivity = this.activity;
        List list = MainActivity.noBackStackClasses;
        v92.f(mainActivity, "this$0");
        // The toggle runs first, so the drawer state has already changed even if the share call
        // throws.
        mainActivity.toggleDrawer();
        // getString resolves the text from the activity's resources at click time, so it follows
        // the current configuration.
        CoroutineBuilders.shareText(mainActivity, mainActivity.getString(R.string.share_tips));
    }
}
