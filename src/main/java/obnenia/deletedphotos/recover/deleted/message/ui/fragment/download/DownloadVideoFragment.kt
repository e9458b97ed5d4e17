/*
 * Shows downloaded videos in a three-column grid, using a DownloadPhotoVideoAdapter built with
 * argument 0. onFirstResume sets the layout, gap decoration, footer and empty views. It then
 * subscribes to itemsType2 through a VideoObserver wrapping a DownloadVideoObserver, not the
 * FunctionObserver used by the sibling screens, and calls queryVideos(true).
 */
package obnenia.deletedphotos.recover.deleted.message.ui.fragment.download

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import obnenia.deletedphotos.recover.deleted.message.R
import obnenia.deletedphotos.recover.deleted.message.adapter.DownloadPhotoVideoAdapter
import obnenia.deletedphotos.recover.deleted.message.databinding.FragmentDownloadBinding
import obnenia.deletedphotos.recover.deleted.message.ui.view.DownloadVideoObserver
import obnenia.deletedphotos.recover.deleted.message.ui.view.GridAverageGapItemDecoration
import obnenia.deletedphotos.recover.deleted.message.ui.view.VideoItemChildClickListener
import obnenia.deletedphotos.recover.deleted.message.ui.view.VideoItemLongClickListener
import obnenia.deletedphotos.recover.deleted.message.ui.view.VideoObserver

class DownloadVideoFragment : BaseDownloadFragment<FragmentDownloadBinding, DownloadPhotoVideoAdapter>() {
    companion object {
        const val MEDIA_TYPE = 0
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): FragmentDownloadBinding {
        // Inflation ignores the supplied inflater and container and uses the fragment's
        // layoutInflater with no parent.
        return FragmentDownloadBinding.inflate(layoutInflater)
    }

    /**
     * The selected count decides the wording: above 1 gives the multi-video prompt, otherwise the
     * single-video prompt.
     */
    override fun getDeleteTips() =
        if (getViewModel().getSelectedCount() > 1) {
            getString(R.string.delete_multi_video_tips)
        } else {
            getString(R.string.delete_a_video_tips)
        }

    override fun getAdapter() = adapter

    /**
     * Argument 0 here, where the image and sticker screens pass 1 to the same adapter class.
     */
    private val adapter = DownloadPhotoVideoAdapter(0)

    override fun onFirstResume() {
        super.onFirstResume()
        (binding as FragmentDownloadBinding).recyclerView.layoutManager = GridLayoutManager(requireContext(), 3)
        (binding as FragmentDownloadBinding).recyclerView.addItemDecoration(
            GridAverageGapItemDecoration(
                3.0f,
                4.0f,
                8.0f,
                8.0f
            )
        )
        adapter.setFooterView(getFooterView())
        adapter.setEmptyView(
            layoutInflater.inflate(R.layout.layout_media_empty, (binding as FragmentDownloadBinding).recyclerView, false).apply {
                findViewById<TextView>(R.id.tv_tips_1).text =
                    getString(R.string.no_videos_downloaded)
                findViewById<TextView>(R.id.tv_tips_2).visibility = View.GONE
            })
        (binding as FragmentDownloadBinding).recyclerView.adapter = adapter
        // The fragment is the lifecycle owner, so the observer runs only while it is started and
        // is removed when it is destroyed.
        getViewModel().itemsType2.observe(this, VideoObserver(DownloadVideoObserver(this)))
        getViewModel().queryVideos(true)
        adapter.setOnItemChildLongClickListener(VideoItemLongClickListener(this))
        adapter.setOnItemChildClickListener(VideoItemChildClickListener(this))
    }

    override fun getMediaType() = 2
}
