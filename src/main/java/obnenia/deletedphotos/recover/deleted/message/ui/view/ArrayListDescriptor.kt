/*
 * Collection descriptor over a given element descriptor that reports the ArrayList serial name.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view

class ArrayListDescriptor(elementDesc: SerialDescriptor) : CollectionDescriptor(elementDesc) {
    override val serialName: String
        get() = "kotlin.collections.ArrayList"
}
