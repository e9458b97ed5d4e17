/*
 * Every integral write widens to Long and goes to writer.writeLong, so Int, Short and Byte share
 * the Long encoding. beginItem and endItem are empty hooks for subclasses, while the two string
 * writes cannot be overridden.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view

/**
 * Wraps a [BinaryWriter] and tracks whether the next item is the first one.
 */
open class StreamWriter(val writer: BinaryWriter) {
    var firstItem = true

    open fun markFirst() {
        firstItem = true
    }

    open fun markNotFirst() {
        firstItem = false
    }

    open fun beginItem() {}

    open fun endItem() {}

    open fun writeLong(v: Long) {
        writer.writeLong(v)
    }

    open fun writeInt(v: Int) {
        writer.writeLong(v.toLong())
    }

    open fun writeShort(v: Short) {
        writer.writeLong(v.toLong())
    }

    open fun writeByte(v: Byte) {
        writer.writeLong(v.toLong())
    }

    fun writeQuotedString(v: String) {
        writer.writeString(v)
    }

    fun writeRawString(v: String) { writer.writeUtf(v) }
}
