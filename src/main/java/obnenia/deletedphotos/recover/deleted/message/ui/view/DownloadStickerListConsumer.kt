/*
 * Callback that replaces the sticker adapter's list with the delivered one, null included, and
 * then redraws the whole list.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view

import obnenia.deletedphotos.recover.deleted.message.ui.fragment.download.DownloadStickerFragment

class DownloadStickerListConsumer(
    private val fragment: DownloadStickerFragment
) : (MutableList<Any?>?) -> Unit {
    override fun invoke(t: MutableList<Any?>?) {
        fragment.getAdapter().setList(t as List<Any>?)
        fragment.getAdapter().notifyDataSetChanged()
    }
}
