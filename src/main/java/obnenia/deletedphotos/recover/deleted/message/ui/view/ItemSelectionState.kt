/*
 * Holds mutable selection settings for an activity. Mode, source and title are fixed at
 * construction, while adapter, count, items and flags are set later. Download mode and cancelable
 * both start true, and callback starts as a listener whose onItemSelected does nothing.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view

import androidx.fragment.app.FragmentActivity

class ItemSelectionState(
    val activity: FragmentActivity,
    val mode: Int,
    val source: AdKey?,
    val title: String?,
) {
    var adapter: FragmentLifecycle? = null
    var selectedCount: Int = 0
    var items: ArrayList<MediaItem4> = ArrayList()
    var isDownloadMode: Boolean = true
    var cancelable: Boolean = true
    var callback: MediaActionHandler = NoOpSelectionListener()

    // Default listener that ignores item events
    class NoOpSelectionListener : ItemEventHandler() {
        override fun onItemSelected(position: Int, item: MediaItem4) {
        }
    }
}
