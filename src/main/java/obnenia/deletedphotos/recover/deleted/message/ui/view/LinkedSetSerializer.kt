/*
 * Serializes sets by collecting elements into a LinkedHashSet, which keeps insertion order, and
 * returns that builder itself as the result.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view

class LinkedSetSerializer<E>(
    eSerializer: ValueSerializer<E>
) : CollectionSerializerBase<E, Set<E>, LinkedHashSet<E>>(eSerializer) {
    val setDescriptor: TypeDescriptor = LinkedSetDescriptor(eSerializer.descriptor)

    override val descriptor: TypeDescriptor
        get() = setDescriptor

    override fun createBuilder(): LinkedHashSet<E> = LinkedHashSet()

    override fun LinkedHashSet<E>.builderSize(): Int = size

    override fun LinkedHashSet<E>.checkCapacity(size: Int) {
        // a LinkedHashSet needs no pre-sizing
    }

    /**
     * The index is ignored because a set has no positions, and a duplicate element is stored only
     * once.
     */
    override fun LinkedHashSet<E>.insertAt(index: Int, element: E) {
        add(element)
    }

    /**
     * An existing LinkedHashSet is reused as the builder instead of copying it.
     */
    override fun Set<E>.toBuilder(): LinkedHashSet<E> =
        this as? LinkedHashSet<E> ?: LinkedHashSet(this)

    override fun LinkedHashSet<E>.toResult(): Set<E> = this
}
