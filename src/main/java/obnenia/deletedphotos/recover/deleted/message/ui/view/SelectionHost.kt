package obnenia.deletedphotos.recover.deleted.message.ui.view

interface SelectionHost: PrimitiveEncoder, StreamEncoder {
    val adapter: SelectionAdapter
    /**
     * The parameter is nullable, so null is an accepted argument.
     */
    fun setListener(listener: SelectionListener?)
}
