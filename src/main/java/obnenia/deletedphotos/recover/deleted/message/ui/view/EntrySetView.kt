/*
 * Presents the entries of a MapBuilder as a set view that reads and writes through to it. Size,
 * contains, iteration and clear all go straight to backing, so changes show in both. Adding
 * entries throws UnsupportedOperationException. Every removal path calls checkIsMutable on backing
 * first.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view

internal class EntrySetView<K, V>(val backing: MapBuilder<K, V>) : AbstractMutableEntrySet<MutableMap.MutableEntry<K, V>>() {

    override val size: Int get() = backing.size

    override fun add(element: MutableMap.MutableEntry<K, V>): Boolean = throw UnsupportedOperationException()

    override fun addAll(elements: Collection<MutableMap.MutableEntry<K, V>>): Boolean = throw UnsupportedOperationException()

    override fun clear() {
        backing.clear()
    }

    override fun contains(element: MutableMap.MutableEntry<K, V>): Boolean = backing.containsEntry(element)

    override fun containsAll(elements: Collection<MutableMap.MutableEntry<K, V>>): Boolean = backing.containsAllEntries(elements)

    override fun isEmpty(): Boolean = backing.isEmpty()

    override fun iterator(): MutableIterator<MutableMap.MutableEntry<K, V>> = MapBuilder.EntriesIterator(backing)
    override fun remove(element: MutableMap.MutableEntry<K, V>): Boolean {
        backing.checkIsMutable()
        val index = backing.findKeyIndex(element.key)
        if (index < 0) return false
        // An entry is removed only when both key and value match. For a map {a=1}, removing the
        // entry a=2 returns false and leaves the map unchanged.
        if (backing.valuesArray!![index] == element.value) {
            backing.removeKeyAt(index)
            return true
        }
        return false
    }

    override fun removeAll(elements: Collection<MutableMap.MutableEntry<K, V>>): Boolean {
        // checkIsMutable runs before delegating, so it is reached even when no element matches and
        // remove is never called.
        backing.checkIsMutable()
        return super.removeAll(elements)
    }
    override fun retainAll(elements: Collection<MutableMap.MutableEntry<K, V>>): Boolean {
        backing.checkIsMutable()
        return super.retainAll(elements)
    }
}
