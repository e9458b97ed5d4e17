/*
 * Hand-built java.lang.reflect.ParameterizedType holding a raw class, an optional owner and an
 * argument list, with value equality against any ParameterizedType.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

class ParameterizedTypeImpl(
    @JvmField val rawType: Class<*>,
    @JvmField val ownerType: Type?,
    typeArguments: List<Type>
) : ParameterizedType, Type {
    /**
     * Converted to an array once, so getActualTypeArguments returns the same array on each call.
     */
    @JvmField val typeArguments: Array<Type> = typeArguments.toTypedArray()

    override fun getActualTypeArguments(): Array<out Type> = typeArguments

    override fun getOwnerType(): Type? = ownerType

    override fun getRawType(): Type = rawType

    /**
     * With an owner, the name is the owner, "$" and the raw class's simple name; "<A, B>" follows
     * only when arguments exist.
     */
    override fun getTypeName(): String = buildString {
        if (ownerType != null) {
            append(ownerType.typeToString())
            append("$")
            append(rawType.simpleName)
        } else {
            append(rawType.typeToString())
        }

        if (typeArguments.isNotEmpty()) {
            typeArguments.joinTo(buffer = this, separator = ", ", prefix = "<", postfix = ">",
                transform = Type::typeToString)
        }
    }

    override fun toString(): String = getTypeName()

    override fun equals(other: Any?): Boolean {
        return (other is ParameterizedType &&
                rawType == other.rawType &&
                ownerType == other.ownerType &&
                actualTypeArguments.contentEquals(other.actualTypeArguments))
    }

    override fun hashCode(): Int {
        // Kotlin's hashCode on a null ownerType yields 0, so types without an owner still hash.
        return rawType.hashCode() xor ownerType.hashCode() xor actualTypeArguments.contentHashCode()
    }
}
