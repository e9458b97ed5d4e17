/*
 * Shows downloaded audio as a vertical list. It also holds an AdapterHolder bound to this
 * fragment, which is paused and released when the view is destroyed. onFirstResume builds the list
 * and keeps its layout manager for getLayoutManager. It then subscribes to itemsType8 and calls
 * queryMusic(true).
 */
package obnenia.deletedphotos.recover.deleted.message.ui.fragment.download

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import obnenia.deletedphotos.recover.deleted.message.R
import obnenia.deletedphotos.recover.deleted.message.adapter.DownloadMusicAdapter
import obnenia.deletedphotos.recover.deleted.message.databinding.FragmentDownloadBinding
import obnenia.deletedphotos.recover.deleted.message.ui.view.AdapterHolder
import obnenia.deletedphotos.recover.deleted.message.ui.view.DownloadMusicObserver
import obnenia.deletedphotos.recover.deleted.message.ui.view.MusicItemChildClickListener
import obnenia.deletedphotos.recover.deleted.message.ui.view.MusicItemClickListener
import obnenia.deletedphotos.recover.deleted.message.ui.view.MusicItemLongClickListener
import obnenia.deletedphotos.recover.deleted.message.ui.view.FunctionObserver

class DownloadMusicFragment : BaseDownloadFragment<FragmentDownloadBinding, DownloadMusicAdapter>() {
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
     * More than one selected item picks the plural prompt; 0 or 1 picks the singular one.
     */
    override fun getDeleteTips() =
        if (getViewModel().getSelectedCount() > 1) {
            getString(R.string.delete_multi_music_tips)
        } else {
            getString(R.string.delete_a_music_tips)
        }

    override fun getAdapter() = adapter

    private val adapter = DownloadMusicAdapter()

    /**
     * Created with the fragment and kept for its whole life; it is public so code outside this
     * class can reach it.
     */
    val lifecycleHelper = AdapterHolder<DownloadMusicAdapter>(this)
    /**
     * Set only in onFirstResume. Calling getLayoutManager before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var layoutManager: LinearLayoutManager

    override fun getLayoutManager(): LinearLayoutManager = layoutManager

    /**
     * pause is called before release, and both run before the base class tears down the view.
     */
    override fun onDestroyView() {
        lifecycleHelper.pause()
        lifecycleHelper.release()
        super.onDestroyView()
    }

    override fun onFirstResume() {
        super.onFirstResume()
        // The same instance is stored and installed, so getLayoutManager returns the manager that
        // actually lays out this list.
        layoutManager = LinearLayoutManager(requireContext())
        (binding as FragmentDownloadBinding).recyclerView.layoutManager = layoutManager
        adapter.setFooterView(getFooterView())
        // The empty view takes layout params from the RecyclerView without being attached; the
        // second tip line is hidden.
        adapter.setEmptyView(
            layoutInflater.inflate(
                R.layout.layout_media_empty,
                (binding as FragmentDownloadBinding).recyclerView,
                false
            ).apply {
                findViewById<TextView>(R.id.tv_tips_1).text =
                    getString(R.string.no_audios_downloaded)
                findViewById<TextView>(R.id.tv_tips_2).visibility = View.GONE
            })
        (binding as FragmentDownloadBinding).recyclerView.adapter = adapter
        getViewModel().itemsType8.observe(this, FunctionObserver(DownloadMusicObserver(this)))
        // The observer is registered on the line above, before this query call.
        getViewModel().queryMusic(true)
        adapter.setOnItemClickListener(MusicItemClickListener(this))
        adapter.setOnItemLongClickListener(MusicItemLongClickListener(this))
        adapter.setOnItemChildClickListener(MusicItemChildClickListener(this))
    }

    override fun getMediaType() = 8
}
