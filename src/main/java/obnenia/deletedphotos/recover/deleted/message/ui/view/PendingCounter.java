/*
 * Static counter that decrementPending lowers by one without going below zero. The method always
 * returns 0.0.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

import androidx.annotation.RestrictTo;

@RestrictTo(RestrictTo.Scope.LIBRARY)
public class PendingCounter {
    public static int pendingCount;

    public static float decrementPending(String str) {
        int pc = pendingCount;
        if (pc > 0) {
            pendingCount = pc - 1;
        }
        return 0.0F;
    }
}
