/*
 * Serializer for String that reports a primitive STRING descriptor named kotlin.String and passes
 * values straight to the decoder and encoder.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view

public object StringSerializer : KSerializer<String> {
    override val descriptor: SerialDescriptor =
        PrimitiveDescriptor("kotlin.String", PrimitiveKind.STRING)

    override fun deserialize(decoder: DataDecoder): String = decoder.decodeString()

    override fun serialize(encoder: DataEncoder, value: String) {
        encoder.encodeString(value)
    }
}
