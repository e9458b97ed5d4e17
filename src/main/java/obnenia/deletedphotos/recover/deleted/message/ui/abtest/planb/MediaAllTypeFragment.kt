/*
 * Shows the media list keyed by type 512 in a vertical RecyclerView on top of BaseMediaFragment.
 * View setup waits for onFirstResume, which builds the layout manager, attaches header, footer and
 * empty views to the adapter, and subscribes the adapter to viewModel.itemsType512 so each emitted
 * list replaces its contents. Every later onResume repeats the subscription, the parent-checked
 * sync and the listener registration. onPause and onDestroyView pause the AdapterHolder, and only
 * onDestroyView releases it. A ChatEvent arriving through onMessageEvent also re-syncs the
 * parent-checked state.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.abtest.planb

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
import obnenia.deletedphotos.recover.deleted.message.adapter.MediaAllTypeAdapter
import obnenia.deletedphotos.recover.deleted.message.databinding.FragmentPhotoBinding
import obnenia.deletedphotos.recover.deleted.message.ui.fragment.media.BaseMediaFragment
import obnenia.deletedphotos.recover.deleted.message.ui.view.AdapterHolder
import obnenia.deletedphotos.recover.deleted.message.ui.view.ChatEvent
import obnenia.deletedphotos.recover.deleted.message.ui.view.ItemChildClickListener2
import obnenia.deletedphotos.recover.deleted.message.ui.view.ItemClickListener3
import obnenia.deletedphotos.recover.deleted.message.ui.view.LinearSectionAverageGapItemDecoration
import obnenia.deletedphotos.recover.deleted.message.ui.view.LiveDataObserver
import obnenia.deletedphotos.recover.deleted.message.ui.view.MediaChildClickListener

/**
 * 展示全部媒体
 */
class MediaAllTypeFragment : BaseMediaFragment() {

    companion object {
        const val MEDIA_TYPE_ALL = 0
    }

    /**
     * Set only in onFirstResume, so calling getLayoutManager before the first resume throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var layoutManager: LinearLayoutManager
    @JvmField val adapter: MediaAllTypeAdapter = MediaAllTypeAdapter()
    /**
     * Receives this fragment and is paused on every pause, while release happens only when the
     * view is destroyed.
     */
    @JvmField val adapterHolder: AdapterHolder<BaseMediaAdapter> = AdapterHolder(this)

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): FragmentPhotoBinding  = FragmentPhotoBinding.inflate(layoutInflater)

    override fun getDeleteConfirmText(): String = getString(R.string.want_delete)

    /**
     * The value 512 is the same key passed to isParentChecked and updateFully, and the one that
     * itemsType512 is named for.
     */
    override fun getMediaType(): Int {
        return 512
    }

    override fun getLayoutManager(): LinearLayoutManager = layoutManager

    override fun onFirstResume() {
        super.onFirstResume()
        // requireContext throws when the fragment is not attached, so the manager is created here,
        // once the fragment has resumed. getLayoutManager returns this same instance from then on.
        layoutManager = LinearLayoutManager(requireContext())
        (binding as FragmentPhotoBinding).recyclerView.addItemDecoration(LinearSectionAverageGapItemDecoration(8f, 12f, 0f, 18f))
        (binding as FragmentPhotoBinding).recyclerView.layoutManager = layoutManager

        // setList later replaces only the data items, so the header and footer stay around the
        // list.
        adapter.addHeaderView(headerView)
        adapter.addFooterView(footerView)


        // With attachToRoot false, the view takes the RecyclerView's layout params but is not
        // added to it. The adapter shows it only while its list is empty.
        val emptyView = layoutInflater.inflate(R.layout.layout_media_empty, (binding as FragmentPhotoBinding).recyclerView, false)
        val tipsTextOne = emptyView.findViewById<TextView>(R.id.tv_tips_1)
        val tipsTextTwo = emptyView.findViewById<TextView>(R.id.tv_tips_2)
        tipsTextOne.text = getString(R.string.no_voice_messages_deleted)
        tipsTextTwo.isVisible = true
        tipsTextTwo.text = getString(R.string.media_voice_message_tips)
        adapter.setEmptyView(emptyView)

        (binding as FragmentPhotoBinding).recyclerView.adapter = adapter

        // The fragment itself is the lifecycle owner, and each emission replaces the adapter's
        // whole list.
        viewModel.itemsType512.observe(this, LiveDataObserver { adapter.setList(it) })
        refreshParentChecked()
        setAdapterListeners()
    }

    override fun isPlanBFragment() = true

    /**
     * Runs on first resume, on every resume and on each ChatEvent. It passes isParentChecked(512)
     * to the view model's updateFully for type 512.
     */
    fun refreshParentChecked() {
        viewModel.updateFully(512, isParentChecked(512))
    }

    /**
     * Each call builds new listener objects. BaseQuickAdapter holds one listener of each kind, so
     * repeated calls replace the listeners instead of stacking them.
     */
    fun setAdapterListeners() {
        adapter.setOnItemClickListener(ItemClickListener3(this))
        adapter.setOnItemChildClickListener(ItemChildClickListener2(this))
        adapter.setOnItemChildLongClickListener(MediaChildClickListener(this))
    }

    override fun getBaseAdapter(): BaseQuickAdapter<*, *> = adapter

    /**
     * The holder is paused and then released, and both steps run before super tears the view down.
     */
    override fun onDestroyView() {
        adapterHolder.pause()
        adapterHolder.release()
        super.onDestroyView()
    }

    override fun onMessageEvent(event: Any?) {
        super.onMessageEvent(event)
        when (event) {
            is ChatEvent -> refreshParentChecked()
        }
    }

    override fun onPause() {
        super.onPause()
        adapterHolder.pause()
    }

    override fun onResume() {
        super.onResume()
        // Observes again on every resume with a new observer instance, after removing the ones
        // added before.
        viewModel.itemsType512.removeObservers(this)
        viewModel.itemsType512.observe(this, LiveDataObserver { adapter.setList(it) })
        // After the re-observe, this repeats the parent-checked sync and listener registration
        // done on first resume.
        refreshParentChecked()
        setAdapterListeners()
    }
}
