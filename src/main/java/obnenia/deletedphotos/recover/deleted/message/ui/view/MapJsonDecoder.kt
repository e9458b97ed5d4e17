/*
 * Decodes a JsonObject as a map by giving each entry two positions, one for its key and one for
 * its value. decodeElementIndex hands out 0 through 2n-1 in order and then returns -1. elementName
 * maps each position back to a key, and currentElement either wraps that key as a primitive or
 * looks up its value.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view

    class MapJsonDecoder(json: Json, val value: JsonObject) : JsonObjectTreeDecoder(json, value) {
        val keys = value.keys.toList()
        val entryCount = keys.size * 2
        var index: Int = -1

        public override fun elementName(descriptor: SerialDescriptor, elementIndex: Int): String {
            // Integer division pairs the positions, so positions 4 and 5 both give keys[2].
            val i = elementIndex / 2
            return keys[i]
        }

        // Even positions decode the key itself, odd positions the value stored under it
        public override fun currentElement(tag: String): JsonElement = if (index % 2 == 0) JsonPrimitive(tag) else value.getValue(tag)

        public override fun rootElement(): JsonElement = value

        public override fun rootObject(): JsonObject = value

        public override fun decodeElementIndex(descriptor: SerialDescriptor): Int {
            while (index < entryCount - 1) {
                index++
                return index
            }
            return -1
        }

        public override fun endStructure(descriptor: SerialDescriptor) {
            // Nothing to verify when a map ends
        }
    }
