/*
 * Zero-argument function that, when invoked, resolves the stored descriptor in the owner's scope
 * through the owner's resolver and returns the results as a list.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

public final class TypeResolverThunk extends Lambda implements Function0 {

  public final ScopeOwner owner;

  public final MemberDescriptor descriptor;

  @Override
  public Object invoke() {
    ScopeOwner owner = this.owner;
    return ListUtils.toList(owner.context.components.resolver.resolve(owner.scope, descriptor));
  }

  public TypeResolverThunk(ScopeOwner owner, MemberDescriptor descriptor) {
    super(0);
    this.owner = owner;
    this.descriptor = descriptor;
  }
}
