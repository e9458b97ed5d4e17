/*
 * Loads a MediaItem2 list into the fragment's node adapter, expands each item, refreshes the list
 * and posts a refresh event.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view

import com.chad.library.adapter.base.BaseNodeAdapter

import obnenia.deletedphotos.recover.deleted.message.ui.fragment.media.MediaDocsFragment

class MediaDocsObserver(val fragment: MediaDocsFragment) :
    (List<*>?) -> Unit {
    override fun invoke(t: List<*>?) {
        fragment.adapter.setList(t as List<MediaItem2>?)
        val groupPosition = fragment.adapter.data.size - 0x1
        // Runs from the last index down so that children inserted by an expansion do not shift the
        // items still to be visited.
        for (i in groupPosition downTo 0x0) {
            fragment.adapter.expand(i, false, false)
        }
        fragment.adapter.notifyDataSetChanged()
        fragment.postRefreshEvent()
    }

}
