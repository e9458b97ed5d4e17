/*
 * Subclass of yj2 that forwards both constructor arguments to its parent and always returns the
 * constant lz2.b.b from n().
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

public final class DefaultDescriptorImpl extends yj2 {
    public DefaultDescriptorImpl(bh2 containingDeclaration, uu2 original) {
        super(containingDeclaration, original);
    }

    @Override
    public lz2 n() {
        return lz2.b.b;
    }
}
