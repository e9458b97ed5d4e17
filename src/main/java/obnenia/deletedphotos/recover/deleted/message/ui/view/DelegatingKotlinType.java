/*
 * Wraps another type and forwards its supertypes, built-ins, member scope, error flag and
 * annotations to the delegate from getDelegate. Refinement runs the delegate through the given
 * substitutor and rebuilds the wrapper with replaceDelegate, so subclasses supply the delegate and
 * say how to wrap a new one.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

import java.util.List;

public abstract class DelegatingKotlinType extends KotlinType {
    public KotlinType refineKotlinType(TypeSubstitutor kotlinTypeRefiner) {
        Intrinsics.checkNotNullParameter(kotlinTypeRefiner, "kotlinTypeRefiner");
        // The substituted delegate is cast to KotlinType, so a substitutor that returns another
        // kind of type fails here with a ClassCastException.
        return replaceDelegate((KotlinType) kotlinTypeRefiner.substituteType(getDelegate()));
    }

    @Override
    public List<ContextReceiver> getSupertypes() {
        return getDelegate().getSupertypes();
    }

    @Override
    public TypeHandlers getBuiltIns() {
        return getDelegate().getBuiltIns();
    }

    @Override
    public MemberScope getMemberScope() {
        return getDelegate().getMemberScope();
    }

    @Override
    public boolean isError() {
        return getDelegate().isError();
    }

    @Override
    public AbstractKotlinType refineType(TypeSubstitutor kotlinTypeRefiner) {
        return refineKotlinType(kotlinTypeRefiner);
    }

    @Override
    public UnwrappedType refineUnwrappedType(TypeSubstitutor kotlinTypeRefiner) {
        return refineKotlinType(kotlinTypeRefiner);
    }

    @Override
    public Builder getAnnotations() {
        return getDelegate().getAnnotations();
    }

    public abstract KotlinType getDelegate();

    public abstract DelegatingKotlinType replaceDelegate(KotlinType delegate);
}
