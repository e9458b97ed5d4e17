/*
 * Shows one media category as a vertical list driven by MediaDocsAdapter inside the recyclerView
 * of FragmentPhotoBinding. The base fragment pulls the category code, adapter and delete-prompt
 * title through the overrides. Setup happens in onFirstResume: layout manager and spacing, the
 * base header and footer, a custom empty view, then the adapter. After that it subscribes to
 * viewModel.itemsDefault through MediaDocsObserver, requests data with updateFully for code 16,
 * and hands click, child-click and long-click events to listener objects built with this fragment.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.fragment.media

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import obnenia.deletedphotos.recover.deleted.message.R
import obnenia.deletedphotos.recover.deleted.message.adapter.MediaDocsAdapter
import obnenia.deletedphotos.recover.deleted.message.databinding.FragmentPhotoBinding
import obnenia.deletedphotos.recover.deleted.message.ui.view.LinearSectionAverageGapItemDecoration
import obnenia.deletedphotos.recover.deleted.message.ui.view.MediaDocsChildClickListener
import obnenia.deletedphotos.recover.deleted.message.ui.view.LiveDataObserver
import obnenia.deletedphotos.recover.deleted.message.ui.view.MediaItemClickListener
import obnenia.deletedphotos.recover.deleted.message.ui.view.MediaDocsLongClickListener
import obnenia.deletedphotos.recover.deleted.message.ui.view.MediaDocsObserver

class MediaDocsFragment: BaseMediaFragment() {

    /**
     * Public field with no getter; getAdapter returns this same instance.
     */
    @JvmField val adapter = MediaDocsAdapter()

    override fun createViewBinding(inflater: LayoutInflater, group: ViewGroup?, bundle: Bundle?): ViewBinding {
        return FragmentPhotoBinding.inflate(layoutInflater)
    }

    override fun getMediaType(): Int {
        // Category code 16 is also passed to isParentChecked and updateFully in onFirstResume.
        return 16
    }

    override fun getAdapter(): BaseQuickAdapter<*, *> {
        return adapter
    }

    override fun getTitleText(): String {
        // A count of 2 or more picks the plural prompt; 1 or 0 picks the singular one.
        return if (viewModel.getSelectedCount() > 1){
            getString(R.string.delete_multi_docs_tips)
        }else{
            getString(R.string.delete_a_doc_tips)
        }
    }

    override fun onFirstResume() {
        super.onFirstResume()
        // The layout manager is created inline and not kept in a field, and getLayoutManager is
        // not overridden in this class.
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.addItemDecoration(LinearSectionAverageGapItemDecoration(8f, 12f, 0f, 18f))
        adapter.addHeaderView(headerView)
        adapter.addFooterView(footerView)
        // Inflated against the recyclerView for its layout params but not attached, because the
        // adapter shows it only when the list is empty.
        val empty = layoutInflater.inflate(R.layout.layout_media_empty, binding.recyclerView, false)
        val tv1 = empty.findViewById<TextView>(R.id.tv_tips_1)
        val tv2 = empty.findViewById<TextView>(R.id.tv_tips_2)
        tv1.text = getString(R.string.no_docs_deleted)
        tv2.isVisible = true
        tv2.text = getString(R.string.media_documents_tips)
        adapter.setEmptyView(empty)
        binding.recyclerView.adapter = adapter
        //数据更新
        viewModel.itemsDefault.observe(this, LiveDataObserver(MediaDocsObserver(this)))

        viewModel.updateFully(16, isParentChecked(16))
        adapter.setOnItemChildClickListener(MediaDocsChildClickListener(this))
        adapter.setOnItemClickListener(MediaItemClickListener(this))
        adapter.setOnItemLongClickListener(MediaDocsLongClickListener(this))
    }


    companion object{
        const val DEFAULT_INDEX = 0
    }
}
