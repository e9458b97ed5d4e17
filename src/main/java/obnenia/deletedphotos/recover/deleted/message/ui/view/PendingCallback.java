/*
 * Callback for closed items that only holds the pending delegate passed to it at construction.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

public class PendingCallback implements ClosedItem.Callback {

   public final PendingDelegate delegate;

   public PendingCallback(PendingDelegate pendingDelegate) {
      this.delegate = pendingDelegate;
   }
}
