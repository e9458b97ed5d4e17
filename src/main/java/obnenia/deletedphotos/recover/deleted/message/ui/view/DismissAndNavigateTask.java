/*
 * Runnable that closes the loading dialog and then either shows the ad, while the weakly held
 * activity is still alive, or reports a null result to the callback. All inputs are captured in
 * the constructor; run reads them into locals and touches no other state.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

import android.app.Activity;

import java.lang.ref.WeakReference;
import java.util.Objects;

public final class DismissAndNavigateTask implements Runnable {
  public final Activity activity;
  public final LoadingDialogHolder dialogHolder;
  public final AdsManager2 presenter;
  public final AdCallback2 resultTarget;
  public final AdEventListener2 callback;
  public final WeakReference activityRef;

  @Override
  public final void run() {
    AdsManager2 presenter = this.presenter;
    LoadingDialogHolder dialogHolder = this.dialogHolder;
    WeakReference activityRef = this.activityRef;
    Activity activity = this.activity;
    AdCallback2 resultTarget = this.resultTarget;
    AdEventListener2 callback = this.callback;

    // A null presenter throws here, before the dialog is dismissed.
    Objects.requireNonNull(presenter);

    dialogHolder.dialog.dismiss();
 
    if (activityRef.get() != null) {
      presenter.showAd(activity, dialogHolder, resultTarget);
    } else if (callback != null) {
      callback.onAdResult(null);
      callback.setMuted(false);

    }
  }


  public DismissAndNavigateTask(AdsManager2 presenter, LoadingDialogHolder dialogHolder, WeakReference activityRef, Activity activity, AdCallback2 resultTarget, AdEventListener2 callback) {
    this.presenter = presenter;
    this.dialogHolder = dialogHolder;
    this.activityRef = activityRef;
    this.activity = activity;
    this.resultTarget = resultTarget;
    this.callback = callback;
  }
}
