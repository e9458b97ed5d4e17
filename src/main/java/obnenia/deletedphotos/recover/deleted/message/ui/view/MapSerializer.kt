/*
 * Serializes a Map as key/value pairs, decoding into a HashMap that is returned as the result.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view

class MapSerializer<K, V>(kSerializer: KSerializer<K>, vSerializer: KSerializer<V>) : MapLikeSerializer<K, V, Map<K, V>, HashMap<K, V>>(kSerializer, vSerializer) {

    override fun createEmptyBuilder(): HashMap<K, V> = HashMap()
    /**
     * Reports twice the entry count, so a map of 3 entries gives 6.
     */
    override fun HashMap<K, V>.builderSize(): Int = size * 2
    override fun Map<K, V>.collectionIterator(): Iterator<Map.Entry<K, V>> = this.iterator()
    override fun Map<K, V>.collectionSize() = size
    override fun HashMap<K, V>.checkBuilderCapacity(size: Int) {
    }

    /**
     * Reuses any HashMap, including its subclasses, and fills it in place; any other map is copied
     * first.
     */
    override fun Map<K, V>.toBuilder(): HashMap<K, V> {
        return if (this is HashMap) this else HashMap(this)
    }

    override fun HashMap<K, V>.toResult() = this
    override val descriptor: SerialDescriptor = MapDescriptor(kSerializer.descriptor, vSerializer.descriptor)

}
