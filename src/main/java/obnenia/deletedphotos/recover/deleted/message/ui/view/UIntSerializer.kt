/*
 * Serializes UInt as an inline value that carries a plain Int, so the bit pattern round-trips. For
 * example, 4294967295u encodes as -1, and -1 decodes back to 4294967295u.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

@ExperimentalSerializationApi
object UIntSerializer : KSerializer<UInt> {
    override val descriptor: SerialDescriptor = CoroutineBuilders.primitiveDescriptor("kotlin.UInt", UIntBuilderConfig.instance)

    override fun serialize(encoder: Encoder, value: UInt) = encoder.encodeInline(descriptor).encodeInt(value.toInt())
    override fun deserialize(decoder: Decoder): UInt = decoder.decodeInline(descriptor).decodeInt().toUInt()
}
