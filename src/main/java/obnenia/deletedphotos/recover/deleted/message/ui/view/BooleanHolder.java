/*
 * Immutable wrapper around a single boolean with value equality; FALSE is a shared instance
 * holding false.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

import androidx.annotation.Nullable;

public final class BooleanHolder {
    public static final BooleanHolder FALSE = new BooleanHolder(false);
    public final boolean enabled;

    public BooleanHolder(boolean z) {
        this.enabled = z;
    }

    @Override
    public final boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || BooleanHolder.class != obj.getClass()) {
            return false;
        }
        if (this.enabled != ((BooleanHolder) obj).enabled) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Hash is 1 for false and 0 for true, which stays consistent with equals because equals
        // compares only the flag.
        return !this.enabled ? 1 : 0;
    }
}
