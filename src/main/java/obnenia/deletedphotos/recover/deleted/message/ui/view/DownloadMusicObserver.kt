/*
 * Puts a received list into the download fragment's adapter and redraws the whole list with
 * notifyDataSetChanged; a null list is passed unchanged to setList.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view

import kotlin.jvm.internal.Lambda
import obnenia.deletedphotos.recover.deleted.message.ui.fragment.download.DownloadMusicFragment

class DownloadMusicObserver(val fragment: DownloadMusicFragment) :
    Lambda<Unit>(0x1), (List<*>?) -> Unit {
    override fun invoke(t: List<*>?) {
        fragment.getAdapter().setList(t as List<Any>?)
        fragment.getAdapter().notifyDataSetChanged()
    }

}
