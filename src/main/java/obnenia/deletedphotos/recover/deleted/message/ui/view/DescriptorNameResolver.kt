package obnenia.deletedphotos.recover.deleted.message.ui.view

abstract class DescriptorNameResolver : TaggedDecoder<String>() {
    /**
     * By default a tag is the element's own name; subclasses may map an index to another name.
     */
    public open fun elementName(desc: SerialDescriptor, index: Int): String = desc.getElementName(index)
    // The parent tag is read, but only the element's own name is returned
    public final override fun SerialDescriptor.getTag(index: Int): String = elementName(this, index).apply { currentTagOrNull }
}
