/*
 * When run, dismisses the activity's guide dialog if one is set and then clears the field, so a
 * second run finds null and does nothing.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

import obnenia.deletedphotos.recover.deleted.message.ui.activity.MainActivity;

public final class DismissDialogRunnable implements Runnable {
    public final MainActivity activity;


    public DismissDialogRunnable(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        MainActivity owner = activity;
        v92.f(owner, "this$0");
        GuideDialog dialog = owner.guideDialog;
        if (dialog != null) {
            kotlin.jvm.internal.Intrinsics.checkNotNull(dialog);
            dialog.dismiss();
            // Clearing after dismiss drops the reference to the closed dialog and lets the null
            // check above skip any later run.
            owner.guideDialog = null;
        }
    }
}
