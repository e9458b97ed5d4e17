package obnenia.deletedphotos.recover.deleted.message.ui.view

import com.chad.library.adapter.base.BaseNodeAdapter
import kotlin.jvm.internal.Lambda
import obnenia.deletedphotos.recover.deleted.message.ui.fragment.download.DownloadAudioFragment

class AudioListUpdater(val fragment: DownloadAudioFragment) : Lambda<Unit>(1), Function1<List<*>, Unit> {
    override fun invoke(list: List<*>) {
        // The new list goes in first, so the loop below walks the refreshed data.
        fragment.audioAdapter.D(list)
        // walk from the last item to the first so index shifts do not affect the remaining items
        var i = fragment.audioAdapter.data.size - 1
        while (i >= 0) {
            BaseNodeAdapter.J(fragment.audioAdapter, i, false, false, null, 8, null)
            i--
        }
        // One full refresh after the loop redraws the list once.
        fragment.audioAdapter.notifyDataSetChanged()
    }
}
