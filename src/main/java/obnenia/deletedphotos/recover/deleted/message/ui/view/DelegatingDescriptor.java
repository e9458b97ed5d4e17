/*
 * Type signature that forwards its queries to a delegate supplied by subclasses through
 * getDelegate. Most getters pass straight through to the direct delegate, while getTypeConstructor
 * follows a chain of delegating descriptors down to the innermost one. toString prints the
 * delegate only once isComputed reports true.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

import java.util.List;

public abstract class DelegatingDescriptor extends AbstractTypeSignature {
    public DelegatingDescriptor() {
        super(null);
    }

    public abstract AbstractTypeSignature getDelegate();

    @Override
    public List<ContextReceiver> getArgumentTypes() {
        return getDelegate().getArgumentTypes();
    }

    @Override
    public d43 getTypeDescriptor() {
        return getDelegate().getTypeDescriptor();
    }

    @Override
    public boolean isNullable() {
        return getDelegate().isNullable();
    }

    @Override
    public final r43 getTypeConstructor() {
        // Unwrap nested delegates until a non-delegating type is reached.
        AbstractTypeSignature delegate = getDelegate();
        while (delegate instanceof DelegatingDescriptor) {
            delegate = ((DelegatingDescriptor) delegate).getDelegate();
        }

        // The cast requires the innermost delegate to be an r43; any other type throws
        // ClassCastException.
        return (r43) delegate;
    }

    @Override
    public ki2 getAnnotations() {
        return getDelegate().getAnnotations();
    }

    @Override
    public lz2 getMemberScope() {
        return getDelegate().getMemberScope();
    }

    @Override
    public String toString() {
        return isComputed() ? getDelegate().toString() : "<Not computed yet>";
    }

    /**
     * Subclasses can return false here so toString prints the placeholder instead of calling
     * getDelegate.
     */
    public boolean isComputed() {
        return true;
    }
}
