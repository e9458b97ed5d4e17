/*
 * Map descriptor built from key and value descriptors under the serial name
 * kotlin.collections.LinkedHashMap.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view

class LinkedHashMapDescriptor(keyDesc: SerialDescriptor, valueDesc: SerialDescriptor) :
    MapLikeDescriptor("kotlin.collections.LinkedHashMap",keyDesc, valueDesc) {

}
