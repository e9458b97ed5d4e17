/*
 * Implements an encoder that accepts every primitive, null, enum and generic value and drops each
 * one, so nothing is written anywhere. Its serializersModule is emptyModule.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view

object DiscardingEncoder : AbstractEncoder() {
    override val serializersModule: SerializersModule = emptyModule
    override fun encodeValue(value: Any) {}
    override fun encodeNull() {}
    override fun encodeBoolean(value: Boolean) {}
    override fun encodeByte(value: Byte) {}
    override fun encodeShort(value: Short) {}
    override fun encodeInt(value: Int) {}
    override fun encodeLong(value: Long) {}
    override fun encodeFloat(value: Float) {}
    override fun encodeDouble(value: Double) {}
    override fun encodeChar(value: Char) {}
    override fun encodeString(value: String) {}
    override fun encodeEnumElement(enumDescriptor: SerialDescriptor, index: Int) {}
}
