/*
 * Abstract base for a type signature whose subclasses supply argument types, nullability, a type
 * constructor, a descriptor and a member scope, while equals and hashCode are fixed here. The hash
 * is memoized in cachedHash, so it relies on the subclass values not changing after the first
 * hashCode call.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

import java.util.List;

public abstract class AbstractTypeSignature implements HasAnnotations, Marker {
  /**
   * Memoized hash; zero is read as not yet computed.
   */
  public int cachedHash;

  public AbstractTypeSignature() {
  }

  // marker-only constructor; the argument is ignored
  public AbstractTypeSignature(ConstructorMarker marker) {
  }

  public abstract List<ContextReceiver> getArgumentTypes();

  public abstract boolean isNullable();

  public abstract AbstractTypeSignature withAnnotations(TypeSubstitutor substitutor);

  public abstract ClassDescriptor getTypeConstructor();

  public abstract FunctionDescriptor getTypeDescriptor();

  public abstract Name getMemberScope();

  @Override
  public final boolean equals(Object other) {
    if (this == other) {
      return true;
    } else if (!(other instanceof AbstractTypeSignature)) {
      return false;
    } else {

      // Equality checks nullability, the argument types and the type constructor.
      if (isNullable() == ((AbstractTypeSignature)other).isNullable() &&
              getArgumentTypes().equals(((AbstractTypeSignature)other).getArgumentTypes()) &&
              StrictTypeChecker.strictEqualTypes(
                      ClassicTypeContext.INSTANCE,
                      getTypeConstructor(),
                      ((AbstractTypeSignature)other).getTypeConstructor()
              )) {
        return true;
      } else {
        return false;
      }
    }
  }


  @Override public final int hashCode() {
    int h = cachedHash;
    if (h != 0) return h;

    // Error types fall back to the identity-based Object hash.
    if (AppUtils.INSTANCE.isErrorType(this)) {
      h = super.hashCode();
    } else {
      // Example: descriptor hash 2, argument hash 5, nullable: 2*31=62, 62+5=67, 67*31=2077, plus
      // 1 gives 2078.
      h = getTypeDescriptor().hashCode();
      h *= 31;
      int div = getArgumentTypes().hashCode() + h;
      div *= 31;
      h = div;
      boolean hOptim = this.isNullable();
      h += (hOptim ? 1 : 0);
    }

    cachedHash = h;
    return h;
  }
}
