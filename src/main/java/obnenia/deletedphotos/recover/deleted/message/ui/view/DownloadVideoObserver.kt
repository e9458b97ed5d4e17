/*
 * Callback that hands a possibly null list of media items to the fragment's adapter, then tells
 * that adapter all its data changed.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view

import kotlin.jvm.internal.Lambda
import obnenia.deletedphotos.recover.deleted.message.ui.fragment.download.DownloadVideoFragment

class DownloadVideoObserver(private val fragment:  DownloadVideoFragment) : Lambda<Unit>(1), (List<MediaBean>?) -> Unit {
    override fun invoke(videos: List<MediaBean>?) {
        fragment.getAdapter().setList(videos)
        fragment.getAdapter().notifyDataSetChanged()
    }
}
