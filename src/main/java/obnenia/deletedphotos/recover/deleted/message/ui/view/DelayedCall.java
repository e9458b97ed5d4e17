/*
 * Callable that sets a timeout on the owner's controller if the controller is not yet enabled,
 * then returns the id the owner fetches.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

import java.util.concurrent.Callable;

public class DelayedCall implements Callable {

   public final long timeout;
   public final AppSetIdOwner owner;

   public DelayedCall(AppSetIdOwner abstractServerSideGetter, long timeout) {
      this.owner = abstractServerSideGetter;
      this.timeout = timeout;
   }

   @Override
   public Object call() throws Exception {
      AppSetIdController controller = this.owner.controller;
      if (!controller.enabled) {
         // A zero or negative timeout leaves the controller's setting as it was.
         if (this.timeout > 0L) {
            controller.setTimeout(this.timeout);
         }
      }

      return this.owner.fetchId();
   }
}
