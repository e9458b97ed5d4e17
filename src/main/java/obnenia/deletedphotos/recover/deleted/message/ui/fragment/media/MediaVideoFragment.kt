/*
 * Shows media items of type 2 in a three-column grid, building on BaseMediaFragment, which
 * supplies viewModel, the header and footer views and the base initView setup. initView sets up
 * the grid and its spacing and attaches the header, footer and an empty-state view. It then feeds
 * the adapter from viewModel.itemsType2 and asks the view model to update type 2. Item clicks and
 * child clicks go to ItemClickListener4, and child long clicks go to MediaVideoItemClickListener,
 * each given this fragment. getTitleText, getMediaAdapter and getMediaType let the base class run
 * its shared logic against this fragment's adapter and type.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.fragment.media

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.viewbinding.ViewBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import obnenia.deletedphotos.recover.deleted.message.R
import obnenia.deletedphotos.recover.deleted.message.adapter.MediaPhotoVideoAdapter
import obnenia.deletedphotos.recover.deleted.message.databinding.FragmentPhotoBinding
import obnenia.deletedphotos.recover.deleted.message.ui.view.GridSectionAverageGapItemDecoration
import obnenia.deletedphotos.recover.deleted.message.ui.view.ItemClickListener4
import obnenia.deletedphotos.recover.deleted.message.ui.view.LiveDataObserver
import obnenia.deletedphotos.recover.deleted.message.ui.view.MediaVideoItemClickListener

class MediaVideoFragment : BaseMediaFragment() {

    @JvmField val adapter = MediaPhotoVideoAdapter(0)

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?, savedInstanceState: Bundle?): FragmentPhotoBinding {
        return FragmentPhotoBinding.inflate(layoutInflater)
    }

    override fun getTitleText(): String {
        // Picks the plural message only when more than one item is selected: a count of 2 gives
        // delete_multi_video_tips, while 1 or 0 gives delete_a_video_tips.
        return if (viewModel.getSelectedCount() > 1) getString(R.string.delete_multi_video_tips) else getString(R.string.delete_a_video_tips)
    }

    override fun getMediaAdapter(): BaseQuickAdapter<*, *> {
        return adapter
    }

    override fun getMediaType(): Int {
        // Must stay equal to the 2 used with itemsType2, updateFully and isParentChecked in
        // initView.
        return 2
    }

    override fun initView() {
        super.initView()
        (this.binding as FragmentPhotoBinding).recyclerView.setLayoutManager(GridLayoutManager(requireContext(), 3))
        (this.binding as FragmentPhotoBinding).recyclerView.addItemDecoration(
            GridSectionAverageGapItemDecoration(
                4.0F,
                4.0F,
                12.0F,
                28.0F
            )
        )
        adapter.addHeaderView(headerView)
        adapter.addFooterView(footerView)
        // Inflated with the recycler view as parent only for its layout params and not attached
        // (false); the adapter shows it only while its list is empty.
        val emptyView = layoutInflater.inflate(R.layout.layout_media_empty, (binding as FragmentPhotoBinding).recyclerView, false)
        val tvTips1 = emptyView.findViewById<TextView>(R.id.tv_tips_1)
        val tvTips2 = emptyView.findViewById<TextView>(R.id.tv_tips_2)
        tvTips1.setText(getString(R.string.no_videos_deleted))
        tvTips2.setVisibility(View.VISIBLE)
        tvTips2.setText(getString(R.string.media_videos_tips))
        adapter.setEmptyView(emptyView)
        (binding as FragmentPhotoBinding).recyclerView.setAdapter(adapter)
        viewModel.itemsType2.observe(this, LiveDataObserver { adapter.setList(it) })
        viewModel.updateFully(2, isParentChecked(2))
        adapter.setOnItemClickListener(ItemClickListener4(this))
        adapter.setOnItemChildClickListener(ItemClickListener4(this))
        adapter.setOnItemChildLongClickListener(MediaVideoItemClickListener(this))
    }

    companion object
}
