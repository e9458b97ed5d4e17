/*
 * Adapts the generic serializer to any Collection by reading its elements through the collection's
 * own iterator and size.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view

abstract class CollectionSerializerBase<E, C : Collection<E>, B>(
    element: ValueSerializer<E>,
) : AbstractSerializer<E, C, B>(element) {

    override fun C.collectionIterator(): Iterator<E> = this.iterator()

    override fun C.collectionSize(): Int = size
}
