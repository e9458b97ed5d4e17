/*
 * Stateless singleton predicate whose test returns true for every input, null included. The and,
 * or and negate combinators are built by PredicateUtils around this shared INSTANCE, which any
 * thread can use.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

import androidx.core.util.Predicate;

public final class AlwaysTruePredicate implements Predicate {
    public static final AlwaysTruePredicate INSTANCE = new AlwaysTruePredicate();

    @Override
    public final boolean test(Object o) {
        return true;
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
    public Predicate and(Predicate other) {
        return PredicateUtils.and(this, other);
    }
}
