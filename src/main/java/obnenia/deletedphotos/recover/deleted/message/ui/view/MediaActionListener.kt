/*
 * Dialog listener that logs which choice was made and, on the action choice, opens the download
 * station for the state's media type from the parent fragment.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view

import obnenia.deletedphotos.recover.deleted.message.ui.abtest.planb.MediaPlanAFragment
import obnenia.deletedphotos.recover.deleted.message.ui.activity.DownloadStationActivity
import obnenia.deletedphotos.recover.deleted.message.ui.fragment.media.BaseMediaFragment

class MediaActionListener(val state: MediaState, val fragment: BaseMediaFragment) : ActionListener {
    override fun onCancel() {
        Analytics.logEvent("firstdownload_ok_click", "no")
    }

    override fun onAction(action: String) {
        Analytics.logEvent("firstdownload_ok_click", "check")
        val type = state.mediaType
        // The cast is unchecked, so this throws unless the parent is a MediaPlanAFragment; the
        // result for request code 2 returns to that parent.
        val parent = fragment.requireParentFragment() as MediaPlanAFragment
        val context = parent.requireContext()
        parent.startActivityForResult(DownloadStationActivity.createIntent(context, type), 2)
    }
}
