/*
 * Shows downloaded documents as a vertical list. All setup waits for onFirstResume, which builds
 * the list, then subscribes to the view model's itemsDefault and calls queryOthers(true). The
 * delete prompt reads the selected count back from the same view model.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.fragment.download

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import obnenia.deletedphotos.recover.deleted.message.R
import obnenia.deletedphotos.recover.deleted.message.adapter.DownloadDocsAdapter
import obnenia.deletedphotos.recover.deleted.message.databinding.FragmentDownloadBinding
import obnenia.deletedphotos.recover.deleted.message.ui.view.DocsItemChildClickListener
import obnenia.deletedphotos.recover.deleted.message.ui.view.DocsItemClickListener
import obnenia.deletedphotos.recover.deleted.message.ui.view.DocsItemLongClickListener
import obnenia.deletedphotos.recover.deleted.message.ui.view.FunctionObserver
import obnenia.deletedphotos.recover.deleted.message.ui.view.DownloadDocsObserver

class DownloadDocsFragment : BaseDownloadFragment<FragmentDownloadBinding, DownloadDocsAdapter>() {
    companion object {
        const val MEDIA_TYPE = 0
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): FragmentDownloadBinding {
        // Inflates from the fragment's own layoutInflater with no parent, so the inflater and
        // container arguments are not used.
        return FragmentDownloadBinding.inflate(layoutInflater)
    }

    /**
     * With 3 selected this picks the multi-document text; 1, and also 0, pick the single-document
     * text.
     */
    override fun getDeleteTips() =
        if (getViewModel().getSelectedCount() > 1) {
            getString(R.string.delete_multi_docs_tips)
        } else {
            getString(R.string.delete_a_doc_tips)
        }

    override fun getAdapter() = adapter

    private val adapter = DownloadDocsAdapter()

    override fun onFirstResume() {
        super.onFirstResume()
        (binding as FragmentDownloadBinding).recyclerView.layoutManager = LinearLayoutManager(requireContext())
        adapter.setFooterView(getFooterView())
        adapter.setEmptyView(
            layoutInflater.inflate(R.layout.layout_media_empty, (binding as FragmentDownloadBinding).recyclerView, false).apply {
                findViewById<TextView>(R.id.tv_tips_1).text = getString(R.string.no_docs_downloaded)
                findViewById<TextView>(R.id.tv_tips_2).visibility = View.GONE
            })
        (binding as FragmentDownloadBinding).recyclerView.adapter = adapter
        // The fragment itself is the lifecycle owner, so updates arrive only while it is started.
        getViewModel().itemsDefault.observe(this, FunctionObserver(DownloadDocsObserver(this)))
        getViewModel().queryOthers(true)
        adapter.setOnItemClickListener(DocsItemClickListener(this))
        adapter.setOnItemLongClickListener(DocsItemLongClickListener(this))
        adapter.setOnItemChildClickListener(DocsItemChildClickListener(this))
    }

    override fun getMediaType() = 16
}
