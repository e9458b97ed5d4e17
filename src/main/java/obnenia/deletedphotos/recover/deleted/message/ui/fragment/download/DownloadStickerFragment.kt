/*
 * Shows downloaded stickers in a three-column grid. It uses the same adapter type and argument as
 * the image screen. Data comes from itemsType32, observed through a DownloadStickerListConsumer
 * inside a FunctionObserver, after which queryStickers(true) runs. Only child-view listeners are
 * installed.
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
import obnenia.deletedphotos.recover.deleted.message.ui.view.DownloadStickerListConsumer
import obnenia.deletedphotos.recover.deleted.message.ui.view.GridAverageGapItemDecoration
import obnenia.deletedphotos.recover.deleted.message.ui.view.StickerItemChildClickListener
import obnenia.deletedphotos.recover.deleted.message.ui.view.StickerItemClickListener
import obnenia.deletedphotos.recover.deleted.message.ui.view.FunctionObserver

class DownloadStickerFragment : BaseDownloadFragment<FragmentDownloadBinding, DownloadPhotoVideoAdapter>() {
    companion object {
        const val MEDIA_TYPE = 0
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): FragmentDownloadBinding {
        return FragmentDownloadBinding.inflate(layoutInflater)
    }

    /**
     * The count comes from the view model; for example, 2 selected yields the multi-sticker prompt
     * and 1 the single one.
     */
    override fun getDeleteTips() =
        if (getViewModel().getSelectedCount() > 1) {
            getString(R.string.delete_multi_stickers_tips)
        } else {
            getString(R.string.delete_a_sticker_tips)
        }

    override fun getAdapter() = adapter

    /**
     * Same adapter class and argument as the image screen; this screen differs in its data source
     * and listeners.
     */
    private val adapter = DownloadPhotoVideoAdapter(1)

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
                    getString(R.string.no_stickers_downloaded)
                findViewById<TextView>(R.id.tv_tips_2).visibility = View.GONE
            })
        (binding as FragmentDownloadBinding).recyclerView.adapter = adapter
        getViewModel().itemsType32.observe(this, FunctionObserver(DownloadStickerListConsumer(this)))
        getViewModel().queryStickers(true)
        // StickerItemClickListener is registered here as the child long-click listener, and
        // StickerItemChildClickListener as the child click listener.
        adapter.setOnItemChildLongClickListener(StickerItemClickListener(this))
        adapter.setOnItemChildClickListener(StickerItemChildClickListener(this))
    }

    override fun getMediaType() = 32
}
