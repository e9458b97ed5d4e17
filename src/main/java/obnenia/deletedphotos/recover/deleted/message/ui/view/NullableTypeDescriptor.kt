/*
 * Wraps a descriptor so it reports nullable, forwarding every other member except a serial name
 * ending in a question mark and the original's cached names; two wrappers are equal exactly when
 * their originals are.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view

class NullableTypeDescriptor(
    val original: TypeDescriptor
) : TypeDescriptor by original, NameSetProvider {

    override val isNullable: Boolean
        get() = true

    override val serialName: String = original.serialName + "?"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NullableTypeDescriptor) return false
        if (original != other.original) return false
        return true
    }

    override fun hashCode(): Int {
        return original.hashCode() * 31
    }

    override fun toString(): String = "$original?"
    override val names: Set<String> = original.cachedNames
}
