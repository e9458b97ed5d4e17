package obnenia.deletedphotos.recover.deleted.message.ui.view

import obnenia.deletedphotos.recover.deleted.message.ui.fragment.media.MediaMusicFragment

class MediaListUpdateHandler(val fragment: MediaMusicFragment) : Function1<List<*>, Unit> {
    /**
     * Loads a new list into the music fragment's adapter and calls expand on each position, from
     * last to first. It then notifies the adapter once and posts a refresh event.
     */
    override fun invoke(result: List<*>) {
        fragment.adapter.setList(result as List<MediaItem2>)
        for (i in fragment.adapter.data.size - 1 downTo 0) {
            fragment.adapter.expand(i, false, false)
        }

        fragment.adapter.notifyDataSetChanged()
        fragment.postRefreshEvent()
    }
}
