package obnenia.deletedphotos.recover.deleted.message.ui.view

import kotlin.jvm.internal.Lambda
import obnenia.deletedphotos.recover.deleted.message.ui.fragment.media.MediaMusicFragment

class MediaListUpdateHandler(val fragment: MediaMusicFragment) : Lambda<Unit>(1), Function1<List<*>, Unit> {
    override fun invoke(result: List<*>) {
        fragment.adapter.D(result)
        // Visits every index of c from last to first with both flags false; an empty c skips the
        // loop.
        for (i in fragment.adapter.c.size - 1 downTo 0) {
            fragment.adapter.J(i, false, false)
        }

        // One full refresh after the loop, not one per item.
        fragment.adapter.notifyDataSetChanged()
        fragment.postRefreshEvent()
    }
}
