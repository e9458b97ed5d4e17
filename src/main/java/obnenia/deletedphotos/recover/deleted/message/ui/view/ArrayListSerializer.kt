/*
 * Adapts ArrayList to a generic list serializer base: it creates an empty ArrayList, reports its
 * size, reuses any List that already is an ArrayList instead of copying it, pre-sizes capacity and
 * inserts elements by index.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view

class ArrayListSerializer<E>(
    element: yg3<E>
) : wi3<E, List<E>, ArrayList<E>>(element) {
    override val descriptor: oh3 = ArrayListDescriptor(element.descriptor)

    override fun a(): ArrayList<E> = arrayListOf()

    override fun ArrayList<E>.b() = size

    override fun ArrayList<E>.j(): ArrayList<E> = this

    override fun List<E>.i(): ArrayList<E> = this as? ArrayList<E> ?: ArrayList(this)

    override fun ArrayList<E>.c(size: Int) {
        this.ensureCapacity(size)
    }

    override fun ArrayList<E>.k(index: Int, element: E) {
        add(index, element)
    }
}
