/*
 * Serializes Long values as a primitive LONG, passing them straight to the encoder and decoder.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view

object LongSerializer : DataSerializer<Long> {
    override val descriptor: DataDescriptor = PrimitiveDescriptor("kotlin.Long", PrimitiveType.LONG)
    override fun deserialize(decoder: DataDecoder): Long = decoder.decodeLong()

    override fun serialize(encoder: PrimitiveEncoder, value: Long) {
        encoder.encodeLong(value)
    }
}
