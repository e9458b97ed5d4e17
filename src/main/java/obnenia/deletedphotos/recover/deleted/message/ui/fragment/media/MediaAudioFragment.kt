/*
 * Shows one media category as a vertical list driven by MediaAudioAdapter inside the recyclerView
 * of FragmentPhotoBinding. The base fragment reads the category code, adapter, layout manager and
 * delete-prompt title through the overrides. All list setup waits for onFirstResume: layout
 * manager, spacing, the base header and footer, a custom empty view, the adapter, then a
 * subscription to viewModel.itemsType4 that replaces the list, and finally updateFully for code 4.
 * Click handling goes to listener objects that are given this fragment, and an AdapterHolder bound
 * to the fragment is released on each pause and released then cleared when the view is destroyed.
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
import obnenia.deletedphotos.recover.deleted.message.adapter.BaseMediaAdapter
import obnenia.deletedphotos.recover.deleted.message.adapter.MediaAudioAdapter
import obnenia.deletedphotos.recover.deleted.message.databinding.FragmentPhotoBinding
import obnenia.deletedphotos.recover.deleted.message.ui.view.AdapterHolder
import obnenia.deletedphotos.recover.deleted.message.ui.view.LinearSectionAverageGapItemDecoration
import obnenia.deletedphotos.recover.deleted.message.ui.view.MediaAudioClickListener
import obnenia.deletedphotos.recover.deleted.message.ui.view.LiveDataObserver
import obnenia.deletedphotos.recover.deleted.message.ui.view.MediaAudioItemClickListener

class MediaAudioFragment: BaseMediaFragment() {

    /**
     * Public field with no getter; getAdapter returns this same instance, so the base class and
     * the list share one adapter.
     */
    @JvmField val adapter = MediaAudioAdapter()
    /**
     * Assigned only in onFirstResume, so calling getLayoutManager before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var layoutManager: LinearLayoutManager

    @JvmField val adapterHolder = AdapterHolder<BaseMediaAdapter>(this)

    override fun createViewBinding(inflater: LayoutInflater, group: ViewGroup?, bundle: Bundle?): ViewBinding {
        return FragmentPhotoBinding.inflate(layoutInflater)
    }

    /**
     * Category code 4 is also passed to isParentChecked and updateFully in onFirstResume, so all
     * three must stay in step.
     */
    override fun getMediaType(): Int {
        return 4
    }

    override fun getAdapter(): BaseQuickAdapter<*, *> {
        return adapter
    }

    override fun getLayoutManager(): LinearLayoutManager {
        return layoutManager
    }

    override fun getTitleText(): String {
        // A count of 2 or more picks the plural prompt; a count of 1 or 0 picks the singular one.
        return if (viewModel.getSelectedCount() > 1){
            getString(R.string.delete_multi_audio_tips)
        }else{
            getString(R.string.delete_a_audio_tips)
        }
    }

    override fun onDestroyView() {
        // Release runs before clear, and both run before super.onDestroyView tears the view down.
        adapterHolder.release()
        adapterHolder.clear()
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        // Pausing only releases the holder; it is cleared only in onDestroyView.
        adapterHolder.release()
    }

    override fun onFirstResume() {
        super.onFirstResume()
        layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.addItemDecoration(LinearSectionAverageGapItemDecoration(8f, 12f, 0f, 18f))
        binding.recyclerView.layoutManager = layoutManager
        adapter.addHeaderView(headerView)
        adapter.addFooterView(footerView)
        val empty = layoutInflater.inflate(R.layout.layout_media_empty, binding.recyclerView, false)
        val tv1 = empty.findViewById<TextView>(R.id.tv_tips_1)
        val tv2 = empty.findViewById<TextView>(R.id.tv_tips_2)
        tv1.text = getString(R.string.no_voice_messages_deleted)
        tv2.isVisible = true
        tv2.text = getString(R.string.media_voice_message_tips)
        adapter.setEmptyView(empty)
        binding.recyclerView.adapter = adapter
        //数据更新
        viewModel.itemsType4.observe(this, LiveDataObserver { adapter.setList(it) })
        viewModel.updateFully(4, isParentChecked(4))
        adapter.setOnItemClickListener(MediaAudioClickListener(this))
        adapter.setOnItemChildClickListener(MediaAudioClickListener(this))
        adapter.setOnItemLongClickListener(MediaAudioItemClickListener(this))
    }

    companion object{
        const val DEFAULT_INDEX = 0
    }
}
