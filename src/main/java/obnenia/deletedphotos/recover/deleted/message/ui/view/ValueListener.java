/*
 * Library-scoped callback for dispatching a value with an optional animated companion, and for
 * dispatching an event.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;

import java.util.List;

@RestrictTo({RestrictTo.Scope.LIBRARY})
public interface ValueListener {

    <T> void dispatchValue(T t, @Nullable AnimatedValue<T> second);

    void dispatchEvent(td depth, int defaultReason, List<td> cutter1, td cutter2);

}
