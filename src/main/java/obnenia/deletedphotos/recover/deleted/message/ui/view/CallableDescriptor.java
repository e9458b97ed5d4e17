/*
 * Declares a callable declaration's return type, visibility, index, original and overridden
 * descriptors, and its inline, expect and actual flags.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

import java.util.Collection;

public interface CallableDescriptor extends KeyPathListener, DeclarationDescriptor {
    /**
     * Returns a descriptor with the given visibility, owner and index.
     */
    CallableDescriptor copy(Visibility visibility, Owner owner, int index);

    @Override
    Collection<CallableDescriptor> getOverriddenDescriptors();

    CallableDescriptor getOriginal();

    AbstractTypeSignature getReturnType();

    Visibility getVisibility();

    int getIndex();

    boolean isInline();

    boolean isActual();

    boolean isExpect();
}
