/*
 * Serializes maps as LinkedHashMap, so decoded entries keep their insertion order.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view

@Suppress("UNCHECKED_CAST")
class LinkedHashMapSerializer<K, V>(kSerializer: yg3<K>, vSerializer: yg3<V>) :
    MapSerializerBase<K, V, LinkedHashMap<K, V>>(kSerializer, vSerializer) {

    override val descriptor: oh3 = LinkedHashMapDescriptor(kSerializer.descriptor, vSerializer.descriptor)

    override fun builder(): LinkedHashMap<K, V> = LinkedHashMap()
    /**
     * Counts two elements per entry, one for the key and one for the value, so 3 entries give 6.
     */
    override fun LinkedHashMap<K, V>.builderSize(): Int = size * 2
    override fun LinkedHashMap<K, V>.checkCapacity(size: Int) {}
    override fun Map<K, V>.builderIterator(): Iterator<Map.Entry<K, V>> = this.entries.iterator()
    override fun Map<K, V>.collectionSize(): Int = size
    /**
     * An existing LinkedHashMap is filled in place, while any other map is copied into a new one
     * first.
     */
    override fun Map<K, V>.toBuilder(): LinkedHashMap<K, V> = this as? LinkedHashMap<K, V> ?: LinkedHashMap(this)
    override fun LinkedHashMap<K, V>.toResult(): Map<K, V> = this
}
