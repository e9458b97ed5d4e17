/*
 * Lets a java.util.function.Predicate over ClipData.Item be used where an AndroidX Predicate is
 * required. test casts its argument and delegates, while and, or and negate build composites
 * through PredicateUtils.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

import android.content.ClipData;

import androidx.core.util.Predicate;

/**
 * A helper Adapter to wrap a {@link java.util.function.Predicate} as an Android X {@link
 * Predicate}.
 */
public final class PredicateAdapter implements Predicate {

    public final java.util.function.Predicate<ClipData.Item> delegate;

    public PredicateAdapter(java.util.function.Predicate<ClipData.Item> delegate) {
        this.delegate = delegate;
    }

    @Override
    public Predicate and(Predicate other) {
        return PredicateUtils.and(this, other);
    }

    @Override
    public Predicate negate() {
        return PredicateUtils.negate(this);
    }

    @Override
    public Predicate or(Predicate other) {
        return PredicateUtils.or(this, other);
    }

    @Override
    public final boolean test(Object o) {
        // A non-null argument that is not a ClipData.Item throws ClassCastException here.
        return delegate.test((ClipData.Item) o);
    }

}
