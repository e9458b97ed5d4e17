/*
 * Shows one media category as a three-column grid, reusing MediaPhotoVideoAdapter inside the
 * recyclerView of FragmentPhotoBinding. The base fragment reads the category code, adapter and
 * delete-prompt title through the overrides. In onFirstResume it builds the grid, spacing, base
 * header and footer, and a custom empty view, then attaches the adapter. It then subscribes to
 * viewModel.itemsType32, which feeds the adapter directly, and calls updateFully for code 32.
 * Click handling matches the photo grid: MediaItemClickListener for taps and CoverClickListener
 * for child long presses.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.fragment.media

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import androidx.viewbinding.ViewBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import obnenia.deletedphotos.recover.deleted.message.R
import obnenia.deletedphotos.recover.deleted.message.adapter.MediaPhotoVideoAdapter
import obnenia.deletedphotos.recover.deleted.message.databinding.FragmentPhotoBinding
import obnenia.deletedphotos.recover.deleted.message.ui.view.GridSectionAverageGapItemDecoration
import obnenia.deletedphotos.recover.deleted.message.ui.view.CoverClickListener
import obnenia.deletedphotos.recover.deleted.message.ui.view.LiveDataObserver
import obnenia.deletedphotos.recover.deleted.message.ui.view.MediaItemClickListener

class MediaStickerFragment: BaseMediaFragment() {

    /**
     * Public field with no getter; getAdapter returns this same instance.
     */
    @JvmField val adapter = MediaPhotoVideoAdapter(1)

    override fun createViewBinding(inflater: LayoutInflater, group: ViewGroup?, bundle: Bundle?): ViewBinding {
        return FragmentPhotoBinding.inflate(layoutInflater)
    }

    override fun getMediaType(): Int {
        // Category code 32 is also passed to isParentChecked and updateFully in onFirstResume.
        return 32
    }

    override fun getTitleText(): String {
        // A count of 2 or more picks the plural prompt; 1 or 0 picks the singular one.
        return if (viewModel.getSelectedCount() > 1){
            getString(R.string.delete_multi_stickers_tips)
        }else{
            getString(R.string.delete_a_sticker_tips)
        }
    }

    override fun getAdapter(): BaseQuickAdapter<*, *> {
        return adapter
    }

    override fun onFirstResume() {
        super.onFirstResume()
        binding.recyclerView.layoutManager = GridLayoutManager(requireContext(), 3)
        binding.recyclerView.addItemDecoration(GridSectionAverageGapItemDecoration(4f, 4f, 12f, 28f))
        adapter.addHeaderView(headerView)
        adapter.addFooterView(footerView)
        // Not attached to the recyclerView, because the adapter shows it only while the list is
        // empty.
        val empty = layoutInflater.inflate(R.layout.layout_media_empty, binding.recyclerView, false)
        val tv1 = empty.findViewById<TextView>(R.id.tv_tips_1)
        val tv2 = empty.findViewById<TextView>(R.id.tv_tips_2)
        tv1.text = getString(R.string.no_stickers_deleted)
        tv2.isVisible = true
        tv2.text = getString(R.string.media_stickers_tips)
        adapter.setEmptyView(empty)
        binding.recyclerView.adapter = adapter
        //数据更新
        viewModel.itemsType32.observe(this, LiveDataObserver { adapter.setList(it) })

        viewModel.updateFully(32, isParentChecked(32))
        adapter.setOnItemClickListener(MediaItemClickListener(this))
        adapter.setOnItemChildClickListener(MediaItemClickListener(this))
        // Long presses are wired for child views only; no item long-click listener is set.
        adapter.setOnItemChildLongClickListener(CoverClickListener(this))
    }

    companion object{
        const val DEFAULT_INDEX = 0
    }
}
