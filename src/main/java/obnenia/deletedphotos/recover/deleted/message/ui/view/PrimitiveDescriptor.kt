/*
 * Describes an element-free value by its serial name and primitive kind. It is never nullable,
 * never inline and has no annotations. Because it reports zero elements, every per-element query
 * throws IllegalStateException.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view

class PrimitiveDescriptor(override val serialName: String,
                          override val kind: PrimitiveKind
) : SerialDescriptor {
    override val isNullable: Boolean
        get() {
            return false
        }
    /**
     * With zero elements no index or name is valid, so each element accessor below throws instead
     * of returning a default.
     */
    override val elementsCount: Int
        get() {
            return 0
        }

    override fun getElementAnnotations(index: Int): List<Annotation> {
        throw IllegalStateException("Primitive descriptor does not have elements")

    }

    override fun getElementDescriptor(index: Int): SerialDescriptor {
        throw IllegalStateException("Primitive descriptor does not have elements")

    }

    override fun getElementName(index: Int): String {
        throw IllegalStateException("Primitive descriptor does not have elements")
    }

    override fun getElementIndex(name: String): Int {
        throw IllegalStateException("Primitive descriptor does not have elements")
    }

    override val annotations: List<Annotation>
        get() {
            return emptyList()
        }

    override fun isElementOptional(index: Int): Boolean {
        throw IllegalStateException("Primitive descriptor does not have elements")
    }

    override val isInline: Boolean
        get() {
            return false
        }

    /**
     * The printed form shows only the serial name, so a serialName of kotlin.Int prints as
     * PrimitiveDescriptor(kotlin.Int).
     */
    override fun toString(): String {
        return "PrimitiveDescriptor($serialName)"
    }


}
