/*
 * Serializes JsonArrayValue by running the verify call on the encoder or decoder and then handing
 * the work to the serializer that serializerFor returns for JsonElementSerializers.element. Its
 * nested descriptor forwards every property and element query to that serializer's descriptor, so
 * the reported shape matches the delegate. Only the serial name is its own. On decoding, the
 * delegate's result is wrapped in a new JsonArrayValue, while encoding passes the value straight
 * to the delegate.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view

object JsonArrayValueSerializer : ValueSerializer<JsonArrayValue> {
    object Descriptor : TypeDescriptor {
        val delegate: TypeDescriptor = CoroutineBuilders.serializerFor(JsonElementSerializers.element).descriptor
        /**
         * The one member not taken from the delegate, so this descriptor is named as a JsonArray
         * while sharing the delegate's kind and elements.
         */
        override val serialName: String = "kotlinx.serialization.json.JsonArray"
        override val isNullable: Boolean
            get() = delegate.isNullable
        override val kind: DescriptorKind
            get() = delegate.kind
        override val elementsCount: Int
            get() = delegate.elementsCount
        override val isInline: Boolean
            get() = delegate.isInline

        override fun getElementName(index: Int): String = delegate.getElementName(index)
        override fun getElementIndex(name: String): Int = delegate.getElementIndex(name)
        override fun isElementOptional(index: Int): Boolean = delegate.isElementOptional(index)
        override fun getElementAnnotations(index: Int): List<Annotation> = delegate.getElementAnnotations(index)
        override fun getElementDescriptor(index: Int): TypeDescriptor = delegate.getElementDescriptor(index)
        override val annotations: List<Annotation>
            get() = delegate.annotations
    }

    override val descriptor: TypeDescriptor = Descriptor

    override fun serialize(encoder: DataEncoder, value: JsonArrayValue) {
        CoroutineBuilders.verifyJsonEncoder(encoder)
        CoroutineBuilders.serializerFor(JsonElementSerializers.element).serialize(encoder, value)
    }

    override fun deserialize(decoder: DataDecoder): JsonArrayValue {
        CoroutineBuilders.verifyJsonDecoder(decoder)
        return JsonArrayValue(CoroutineBuilders.serializerFor(JsonElementSerializers.element).deserialize(decoder))
    }
}
