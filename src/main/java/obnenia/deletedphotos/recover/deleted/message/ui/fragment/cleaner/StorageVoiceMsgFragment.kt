/*
 * Lists voice messages in a vertical list backed by StorageVoiceMsgAdapter and plays them through
 * a FragmentHelper owned by this fragment. setupAdapter builds the adapter and layout manager and
 * requests data. setupListeners wires delete, item clicks, playback callbacks and select-all, and
 * observeData replaces the list on each mediaList emission. Playback events from the adapter go to
 * voicePlayer, which is stopped on pause and on view destruction and whose player is released on
 * destroy.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.fragment.cleaner

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import obnenia.deletedphotos.recover.deleted.message.R
import obnenia.deletedphotos.recover.deleted.message.adapter.StorageVoiceMsgAdapter
import obnenia.deletedphotos.recover.deleted.message.databinding.FragmentImagesReceivedBinding
import obnenia.deletedphotos.recover.deleted.message.ui.view.AdapterCallback
import obnenia.deletedphotos.recover.deleted.message.ui.view.FragmentHelper
import obnenia.deletedphotos.recover.deleted.message.ui.view.MediaFragmentContract
import obnenia.deletedphotos.recover.deleted.message.ui.view.StorageSelectItem
import obnenia.deletedphotos.recover.deleted.message.ui.view.DeleteClickListener3
import obnenia.deletedphotos.recover.deleted.message.ui.view.VoiceItemListener
import obnenia.deletedphotos.recover.deleted.message.ui.view.LiveDataObserver

abstract class StorageVoiceMsgFragment : StorageFragment<FragmentImagesReceivedBinding>(), MediaFragmentContract {
    /**
     * Multiple selection follows isSent(): it is on for sent and off for received.
     */
    override val isAllowMultiple: Boolean get() = isSent()

    abstract fun isSent(): Boolean

    companion object {
        const val INITIAL_INDEX = 0
    }

    /**
     * Assigned in setupAdapter; setupListeners and observeData read it, so they need setupAdapter
     * to have run first.
     */
    override lateinit var adapter: StorageVoiceMsgAdapter
    /**
     * Null until setupAdapter stores the list's manager here, so it can be reached through the
     * overridden property.
     */
    override var layoutManager: LinearLayoutManager? = null
    /**
     * Built once with the fragment instance and released in onDestroy.
     */
    val voicePlayer: FragmentHelper<StorageVoiceMsgAdapter> = FragmentHelper(this)

    override val deleteIcon: ImageView
        get() = (binding as FragmentImagesReceivedBinding).deleteIcon

    override val selectorView: StorageSelectItem
        get() = (binding as FragmentImagesReceivedBinding).selector

    override fun setupAdapter() {
        adapter = StorageVoiceMsgAdapter()
        layoutManager = LinearLayoutManager(context)
        (binding as FragmentImagesReceivedBinding).recyclerView.layoutManager = layoutManager

        val loadingView = layoutInflater.inflate(R.layout.layout_storage_empty, (binding as FragmentImagesReceivedBinding).recyclerView, false)
        adapter.setEmptyView(loadingView)

        (binding as FragmentImagesReceivedBinding).recyclerView.adapter = adapter
        // Requests the data set for this direction; the results arrive through mediaList in
        // observeData.
        viewModel.loadData(mediaType, isSent(), false, parentDir, "")
    }

    override fun setupListeners() {
        (binding as FragmentImagesReceivedBinding).deleteIcon.setOnClickListener(
            DeleteClickListener3(this)
        )

        adapter.setOnItemChildClickListener(VoiceItemListener(this))
        // Playback events from the list items are forwarded to the player
        adapter.listener = object : AdapterCallback {
            override fun onPlay(position: Int) {
                voicePlayer.play()
            }

            override fun onSeek(progress: Float) {
                voicePlayer.seekTo(progress)
            }

            override fun onResume() {
                voicePlayer.resume()
            }
        }
        (binding as FragmentImagesReceivedBinding).selector.setOnOperateCallback(object: StorageSelectItem.OnOperateCallback {
            override fun onSelected() {
                viewModel.applySelectionDefaults(true, isSent())
            }

            override fun onDeselected() {
                viewModel.applySelectionDefaults(false, isSent())
            }
        })
    }

    override fun observeData() {
        // Bound to viewLifecycleOwner, so the observer goes away with the view. Each emission
        // swaps in the whole list and redraws every row, then updateSelectionUi runs.
        viewModel.mediaList.observe(viewLifecycleOwner, LiveDataObserver {
            adapter.setList(it)
            adapter.notifyDataSetChanged()
            updateSelectionUi()
        })
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): FragmentImagesReceivedBinding = createBinding(inflater)

    open fun createBinding(inflater: LayoutInflater): FragmentImagesReceivedBinding {
        return FragmentImagesReceivedBinding.inflate(layoutInflater)
    }

    override fun onPrepare() {

    }

    /**
     * Playback is stopped before super.onDestroyView. The player is released in onDestroy.
     */
    override fun onDestroyView() {
        // Stop playback before the view goes away
        voicePlayer.stop()
        super.onDestroyView()
    }

    override fun onDestroy() {
        // This is the only place the player is released. Because voicePlayer is created once per
        // fragment instance, this instance never gets a new player after the release.
        voicePlayer.controller.player.release()
        super.onDestroy()
    }

    /**
     * Pausing only stops playback. The player stays allocated until onDestroy.
     */
    override fun onPause() {
        // Android calls onPause before onDestroyView, so during teardown stop runs here and then
        // again in onDestroyView.
        super.onPause()
        voicePlayer.stop()
    }
}
