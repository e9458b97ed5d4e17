/*
 * Describes a named type whose elements are values of an enum kind, giving each index a child
 * descriptor named "name.element".
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view

class GeneratedClassDescriptor(name: String, elementsCount: Int) :
    ok3(name, null, elementsCount) {
    override val kind: sh3
        get() = sh3.b.a
    /**
     * The child descriptors are built lazily on first access, so a descriptor that is never
     * indexed allocates none.
     */
    private val elementDescriptors: Array<oh3> by lazy {
        Array(elementsCount) {
            m63.I(
                "$name.${e[it]}",
                SerialKindBase.EnumKind,
                arrayOf(),
                null,
                8
            )
        }
    }

    override fun g(index: Int): oh3 = elementDescriptors[index]

    /**
     * Element descriptors are not compared here: another descriptor is equal when its kind is
     * identical, its h() matches a, and nk3.a gives the same result for both.
     */
    override fun equals(other: Any?): Boolean =
        this === other ||
              other is oh3 &&
              other.kind === sh3.b.a &&
              a == other.h() &&
              nk3.a(this) == nk3.a(other)

    /**
     * Folds each name from qh3 in order with the usual multiplier of 31, counting a null as 0,
     * then mixes in the hash of a.
     */
    override fun hashCode(): Int {
        var result = 1
        val iterator = qh3(this)
        while (iterator.hasNext()) {
            val element = iterator.next() as String?
            result = 31 * result + (element?.hashCode() ?: 0)
        }
        return 31 * a.hashCode() + result
    }

    override fun toString(): String = rh3(this).joinToString(", ", "$a(", ")")
}
