/*
 * Serializes ULong as its signed Long bit pattern under an inline descriptor named kotlin.ULong,
 * so ULong.MAX_VALUE is written as -1 and read back unchanged.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view

public object ULongSerializer : KSerializer<ULong> {
    override val descriptor: SerialDescriptor

    init {
        Long.serializer()
        descriptor = InlineClassDescriptor("kotlin.ULong", LongSerializer)
    }

    override fun serialize(encoder: PrimitiveEncoder, value: ULong) { encoder.encodeInline(descriptor).encodeLong(value.toLong()) }
    override fun deserialize(decoder: DataDecoder) = decoder.decodeInline(descriptor).decodeLong().toULong()
}
