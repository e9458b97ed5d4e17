/*
 * Casts the received value to List<MediaItem2>, loads it into the photo adapter and expands every
 * row. It then redraws the adapter and posts a refresh event.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view

import obnenia.deletedphotos.recover.deleted.message.ui.fragment.media.MediaPhotoFragment

class MediaPhotoRefresher(private val fragment: MediaPhotoFragment) : Function1<Any, Unit> {
    override fun invoke(list: Any) {
        fragment.adapter.setList(list as List<MediaItem2>)
        val mediaItem = fragment.adapter
        // The downTo range is fixed from the size after setList, and indices are visited from last
        // to first.
        for (i in (mediaItem.data.size - 1) downTo 0) {
            mediaItem.expand(i, false, false)
        }
        mediaItem.notifyDataSetChanged()
        fragment.postRefreshEvent()
    }
}
