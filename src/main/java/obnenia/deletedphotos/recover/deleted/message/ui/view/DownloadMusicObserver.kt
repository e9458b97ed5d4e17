package obnenia.deletedphotos.recover.deleted.message.ui.view

import obnenia.deletedphotos.recover.deleted.message.ui.fragment.download.DownloadMusicFragment

class DownloadMusicObserver(val fragment: DownloadMusicFragment) :
    Lambda(0x1), (List<*>?) -> Unit {
    override fun invoke(t: List<*>?) {
        // The whole list is redrawn after the new data is passed in.
        fragment.adapter.D(t)
        fragment.adapter.notifyDataSetChanged()
    }

}
