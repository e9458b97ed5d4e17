/*
 * Shared evaluator whose evaluate result is always false, whatever version and four values it
 * receives.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

public final class NoOpEvaluator implements uj0.a {
    public static final NoOpEvaluator INSTANCE = new NoOpEvaluator();

    @Override
    public final boolean evaluate(int version, int first, int second, int third, int fourth) {
        int marker = uj0.a;
        return false;
    }
}
