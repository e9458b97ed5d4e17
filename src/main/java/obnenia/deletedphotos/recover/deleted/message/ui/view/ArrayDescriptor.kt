/*
 * Collection descriptor for arrays whose serial name is always kotlin.Array.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view

class ArrayDescriptor(elementDesc: SerialDescriptor) : CollectionDescriptor(elementDesc) {
    override val serialName: String get() = "kotlin.Array"
}
