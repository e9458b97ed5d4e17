package obnenia.deletedphotos.recover.deleted.message.ui.view

/**
 * Text has two separate entry points: writeString and writeUtf.
 */
interface BinaryWriter {
    fun writeChar(value: Char)
    fun writeString(value: String)
    fun writeUtf(value: String)
    fun writeLong(value: Long)
}
