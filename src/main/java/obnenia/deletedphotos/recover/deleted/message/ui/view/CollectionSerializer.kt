package obnenia.deletedphotos.recover.deleted.message.ui.view

/**
 * Base serializer for collection types.
 *
 * The type of the intermediate [Builder] is kept apart from the type of the result [Collection].
 */
abstract class CollectionSerializer<Element, Collection, Builder> :
    DataSerializer<Collection> {
    abstract fun builderSize(builder: Builder): Int
    abstract fun Collection.size(): Int
    abstract fun Collection.iterator(): Iterator<Element>
    abstract fun createBuilder(): Builder
    abstract fun Builder.toResult(): Collection
    abstract fun Collection.toBuilder(): Builder

    /**
     * Checks capacity of the builder and ensures it has enough space to write at least [requiredCapacity] into it.
     */
    abstract fun Builder.checkCapacity(requiredCapacity: Int)

    abstract fun readAll(decoder: StreamDecoder, builder: Builder, startIndex: Int, size: Int)

    /**
     * Reads the element located at [index] into [builder].
     */
    abstract fun readElement(decoder: StreamDecoder, index: Int, builder: Builder, checkIndex: Boolean)

    override fun deserialize(decoder: DataDecoder): Collection = decodeElements(decoder, null)

    fun decodeElements(decoder: DataDecoder, collection: Collection?): Collection {
        val builder = collection?.toBuilder() ?: createBuilder()
        // Decoder indexes are offset by the builder's starting size, so elements land after
        // anything it already holds.
        val startIndex = builderSize(builder)
        val compositeDecoder = decoder.beginStructure(descriptor)
        // In sequential mode the size comes first and all elements are read in one pass. Otherwise
        // indexes arrive one by one until -1.
        if (compositeDecoder.decodeSequentially()) {
            val size = compositeDecoder.decodeCollectionSize(descriptor)
            // Capacity is reserved for the whole size before reading, so the builder does not grow
            // per element.
            builder.checkCapacity(size)
            readAll(compositeDecoder, builder, startIndex, size)
        } else {
            while (true) {
                val index = compositeDecoder.decodeElementIndex(descriptor)
                // -1 marks the end of the elements
                if (index == -1) break
                readElement(compositeDecoder, startIndex + index, builder, checkIndex = true)
            }
        }
        // endStructure must follow the last element read and come before the result is built.
        compositeDecoder.endStructure(descriptor)
        return builder.toResult()
    }
}
