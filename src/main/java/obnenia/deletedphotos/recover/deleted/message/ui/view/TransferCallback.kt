/*
 * Receives per-id progress counts, and typed lists of MediaItem6 paired with an ImagesCallback.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view

interface TransferCallback {
    fun onProgress(id: Long, done: Int, total: Int)

    fun onResult(type: Int, items: kotlin.collections.List<MediaItem6>, callback: ImagesCallback)
}
