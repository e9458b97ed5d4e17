/*
 * Shows downloaded images in a three-column grid. A DownloadPhotoVideoAdapter is built with
 * argument 1. onFirstResume adds a gap decoration and the footer and empty views, then subscribes
 * to itemsType1 and calls queryImages(true). Taps are handled only through child-view click and
 * long-click listeners.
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
import obnenia.deletedphotos.recover.deleted.message.ui.view.DownloadPhotoObserver
import obnenia.deletedphotos.recover.deleted.message.ui.view.GridAverageGapItemDecoration
import obnenia.deletedphotos.recover.deleted.message.ui.view.PhotoItemChildClickListener
import obnenia.deletedphotos.recover.deleted.message.ui.view.PhotoItemLongClickListener
import obnenia.deletedphotos.recover.deleted.message.ui.view.FunctionObserver

class DownloadPhotoFragment : BaseDownloadFragment<FragmentDownloadBinding, DownloadPhotoVideoAdapter>() {
    companion object {
        const val MEDIA_TYPE = 0
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): FragmentDownloadBinding {
        // Uses the fragment's layoutInflater with no parent; the inflater and container parameters
        // play no part.
        return FragmentDownloadBinding.inflate(layoutInflater)
    }

    /**
     * Two or more selected images give the plural text; one or none gives the singular text.
     */
    override fun getDeleteTips() =
        if (getViewModel().getSelectedCount() > 1) {
            getString(R.string.delete_multi_pic_tips)
        } else {
            getString(R.string.delete_a_pic_tips)
        }

    override fun getAdapter() = adapter

    /**
     * Built with argument 1; the video screen builds the same adapter type with 0.
     */
    private val adapter = DownloadPhotoVideoAdapter(1)

    override fun onFirstResume() {
        // addItemDecoration appends rather than replaces, so this setup adds one more decoration
        // each time it runs on the same RecyclerView.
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
                    getString(R.string.no_images_downloaded)
                findViewById<TextView>(R.id.tv_tips_2).visibility = View.GONE
            })
        (binding as FragmentDownloadBinding).recyclerView.adapter = adapter
        getViewModel().itemsType1.observe(this, FunctionObserver(DownloadPhotoObserver(this)))
        getViewModel().queryImages(true)
        // No whole-item click listener is set; all interaction goes through child views.
        adapter.setOnItemChildLongClickListener(PhotoItemLongClickListener(this))
        adapter.setOnItemChildClickListener(PhotoItemChildClickListener(this))
    }

    override fun getMediaType() = 1
}
