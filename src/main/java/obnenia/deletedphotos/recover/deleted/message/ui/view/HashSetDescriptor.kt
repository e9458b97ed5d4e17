/*
 * Collection descriptor for HashSet, built from the element descriptor and reporting the
 * kotlin.collections.HashSet serial name.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view

import kotlinx.serialization.descriptors.SerialDescriptor

class HashSetDescriptor(elementDesc: SerialDescriptor) : CollectionDescriptor(elementDesc) {
    override val serialName: String = "kotlin.collections.HashSet"
}
