/*
 * Fills a descriptor builder with a string "type" element and an open polymorphic "value" element
 * named after the base class's simple name, then copies the serializer's annotations onto the
 * builder.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view

class PolymorphicDescriptorInit(
    @JvmField val serializer: BaseClassSerializer
) : (DescriptorBuilder) -> Unit {
    override fun invoke(builder: DescriptorBuilder) {
        LibraryFunctions.stringSerializer(String.Companion)
        builder.addElement("type", StringElementSerializer.descriptor)
        builder.addElement(
            "value",
            LibraryFunctions.buildSerialDescriptor(
                "kotlinx.serialization.Polymorphic<" + serializer.baseClass.simpleName + '>',
                PolyKind.Open
            )
        )
        builder.annotations = serializer.annotations
    }
}
