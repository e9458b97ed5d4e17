/*
 * A LazyList variant whose emptiness check always reports non-empty. The check works without
 * consulting the stored compute function, so callers can test emptiness without triggering the
 * computation.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

import kotlin.jvm.internal.Intrinsics;

public final class NeverEmptyLazyList extends LazyList {
    public NeverEmptyLazyList(StorageManager storageManager, Function0 function0) {
        super(storageManager, function0);
        Intrinsics.checkNotNullParameter(storageManager, "storageManager");
        Intrinsics.checkNotNullParameter(function0, "compute");
    }

    @Override
    public final boolean isEmpty() {
        return false;
    }
}
