package obnenia.deletedphotos.recover.deleted.message.ui.view

import com.chad.library.adapter.base.entity.node.BaseNode
import kotlin.jvm.internal.Lambda
import obnenia.deletedphotos.recover.deleted.message.ui.fragment.download.DownloadAudioFragment

class AudioListUpdater(val fragment: DownloadAudioFragment) : Lambda<Unit>(1), Function1<List<*>, Unit> {
    override fun invoke(list: List<*>) {
        // The new list goes in first, so the loop below walks the refreshed data.
        fragment.audioAdapter.setList(list as List<BaseNode>)
        // walk from the last item to the first so index shifts do not affect the remaining items
        var i = fragment.audioAdapter.data.size - 1
        while (i >= 0) {
            fragment.audioAdapter.collapse(i, false, false)
            i--
        }
        // One full refresh after the loop redraws the list once.
        fragment.audioAdapter.notifyDataSetChanged()
    }
}
