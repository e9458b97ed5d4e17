/*
 * On any change event it cancels the pending scheduled future kept in the shared FutureHolder and
 * clears the reference, so a later event finds null and does nothing.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

import java.util.concurrent.ScheduledFuture;

public class ScheduledFutureCanceller implements TextSizeListener {
    public final FutureHolder holder;

    public ScheduledFutureCanceller(FutureHolder futureHolder) {
        this.holder = futureHolder;
    }

    @Override
    public void onChanged(ActionEvent actionEvent) {
        FutureHolder futureHolder = this.holder;
        ScheduledFuture scheduledFuture = futureHolder.scheduledFuture;
        if (scheduledFuture != null) {
            if (!scheduledFuture.isCancelled()) {
                // Passing false lets a run already in progress finish without interrupting its
                // thread. A future that is already cancelled is skipped here but still cleared
                // below.
                futureHolder.scheduledFuture.cancel(false);
            }
            futureHolder.scheduledFuture = null;
        }
    }
}
