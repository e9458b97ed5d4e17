/*
 * Predicate that returns the opposite of the wrapped predicate's test; the combinators hand this
 * wrapper to PredicateUtils.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

import androidx.core.util.Predicate;

public final class NegatedPredicate implements Predicate {
  public final Predicate predicate;

  public NegatedPredicate(Predicate predicate) {
    this.predicate = predicate;
  }

  @Override
  public final boolean test(Object instance) {
    // The wrapped predicate must be non-null or each test throws.
    return !predicate.test(instance);
  }

  @Override public Predicate and(Predicate p) {
    return PredicateUtils.and(this, p);
  }

  @Override public Predicate negate() {
    return PredicateUtils.negate(this);
  }

  @Override public Predicate or(Predicate p) {
    return PredicateUtils.or(this, p);
  }
}
