/*
 * Identity transformer with a shared instance. It returns its input unchanged, null included.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

public final class ResultPassthrough implements Transformer {
    public static final ResultPassthrough INSTANCE;
    
    static {
        INSTANCE = new ResultPassthrough();
    }
    
    @Override
    public final Object apply(final Object o) {
        return o;
    }
}
