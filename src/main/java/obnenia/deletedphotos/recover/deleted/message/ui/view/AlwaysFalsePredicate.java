/*
 * A single shared androidx Predicate that rejects every input. Its and, or and negate pass this
 * instance to PredicateUtils to build combined predicates.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

import androidx.core.util.Predicate;

public final class AlwaysFalsePredicate implements Predicate {
    public static final AlwaysFalsePredicate INSTANCE = new AlwaysFalsePredicate();

    @Override // androidx.core.util.Predicate
    public Predicate and(Predicate predicate) {
        return PredicateUtils.and(this, predicate);
    }

    @Override // androidx.core.util.Predicate
    public Predicate or(Predicate predicate) {
        return PredicateUtils.or(this, predicate);
    }

    @Override // androidx.core.util.Predicate
    public Predicate negate() {
        return PredicateUtils.negate(this);
    }

    /**
     * Never reads obj, so null and every other value give false.
     */
    @Override // androidx.core.util.Predicate
    public final boolean test(Object obj) {
        return false;
    }
}
