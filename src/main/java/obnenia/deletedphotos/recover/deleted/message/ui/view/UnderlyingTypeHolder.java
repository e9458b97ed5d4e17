/*
 * Immutable pairing of a property name with the type it refers to.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

public final class UnderlyingTypeHolder<Type extends TypeMarker> {
    public final PropertyName underlyingPropertyName;
    public final Type underlyingType;

    public UnderlyingTypeHolder(PropertyName underlyingPropertyName, Type underlyingType) {
        // Both arguments pass through Intrinsics.f with their parameter names before being stored.
        Intrinsics.f(underlyingPropertyName, "underlyingPropertyName");
        Intrinsics.f(underlyingType, "underlyingType");
        this.underlyingPropertyName = underlyingPropertyName;
        this.underlyingType = underlyingType;
    }
}
