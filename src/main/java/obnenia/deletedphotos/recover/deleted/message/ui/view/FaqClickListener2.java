/*
 * Click handler that toggles MainActivity's navigation drawer and then opens the FAQ screen.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

import android.content.Intent;
import android.view.View;

import java.util.List;

import obnenia.deletedphotos.recover.deleted.message.ui.activity.FaqActivity;
import obnenia.deletedphotos.recover.deleted.message.ui.activity.MainActivity;

public final class FaqClickListener2 implements View.OnClickListener {
  @Override public final void onClick(View view) {
    MainActivity activity = this.activity;
    List list = MainActivity.noBackStackClasses;
    v92.f(activity, "this$0");
    activity.toggleDrawer();
    v92.f(activity, "context");
    // The FAQ screen is started for a result with request code 128, so its result is delivered
    // back to MainActivity under that code.
    activity.startActivityForResult(new Intent(activity, FaqActivity.class), 128);
  }

  public FaqClickListener2(MainActivity mainActivity) {
    this.activity = mainActivity;
  }

  public final MainActivity activity;
}
