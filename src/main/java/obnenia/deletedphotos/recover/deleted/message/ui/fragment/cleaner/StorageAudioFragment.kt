/*
 * Shows a list of audio files, received or sent depending on the subclass, with a delete icon, a
 * selector and playback run by a FragmentHelper. setupAdapter builds the adapter and layout
 * manager and asks the view model to load the list. setupListeners wires clicks, playback
 * callbacks and selection to the helper and the view model, and observeData pushes each new list
 * into the adapter. Playback stops on pause, and the player is released when the view is
 * destroyed.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.fragment.cleaner

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import obnenia.deletedphotos.recover.deleted.message.R
import obnenia.deletedphotos.recover.deleted.message.adapter.StorageAudioAdapter
import obnenia.deletedphotos.recover.deleted.message.databinding.FragmentImagesReceivedBinding
import obnenia.deletedphotos.recover.deleted.message.ui.view.AdapterCallback
import obnenia.deletedphotos.recover.deleted.message.ui.view.AdapterListener2
import obnenia.deletedphotos.recover.deleted.message.ui.view.AudioItemAdapter
import obnenia.deletedphotos.recover.deleted.message.ui.view.DeleteClickListener3
import obnenia.deletedphotos.recover.deleted.message.ui.view.FragmentHelper
import obnenia.deletedphotos.recover.deleted.message.ui.view.MediaFragmentContract
import obnenia.deletedphotos.recover.deleted.message.ui.view.StorageSelectItem

abstract class StorageAudioFragment : StorageFragment<FragmentImagesReceivedBinding>(),
    MediaFragmentContract {

    abstract val isSentAudio: Boolean
    fun isSent() = isSentAudio
    /**
     * Multiple selection is allowed only for the sent variant.
     */
    override val isAllowMultiple: Boolean get() = isSentAudio

    /**
     * Because this is lateinit, setupListeners and observeData rely on setupAdapter having run
     * first; reading it earlier throws UninitializedPropertyAccessException.
     */
    override lateinit var adapter: StorageAudioAdapter
    override var layoutManager: LinearLayoutManager? = null
    val adapterCallback: AudioItemAdapter
        get() = adapter

    override val deleteIcon: ImageView
        get() = binding.deleteIcon

    override val selectorView: StorageSelectItem
        get() = binding.selector

    val fragmentHelper: FragmentHelper<StorageAudioAdapter> =
        FragmentHelper<StorageAudioAdapter>(this)

    override fun setupAdapter() {
        adapter = StorageAudioAdapter()
        layoutManager = LinearLayoutManager(context)
        binding.recyclerView.setLayoutManager(layoutManager)
        // Inflated against the recycler view for its layout params but not attached, then handed
        // to the adapter as its empty view.
        val v = layoutInflater.inflate(
            R.layout.layout_storage_empty,
            binding.recyclerView,
            false
        )
        adapter.setEmptyView(v)
        binding.recyclerView.adapter = adapter
        viewModel.loadData(mediaType, isSent(), false, parentDir, "")
    }

    override fun setupListeners() {
        binding.deleteIcon.setOnClickListener(DeleteClickListener3(this))

        adapter.setOnItemChildClickListener(AdapterListener2(this))
        // Playback events from the adapter are forwarded to the helper.
        adapter.callback = object : AdapterCallback {
            override fun onResume() {
                fragmentHelper.resume()
            }

            override fun onItemClick(position: Int) {
                fragmentHelper.handleItemClick()
            }

            override fun onProgress(itemWidth: Float) {
                fragmentHelper.updateProgress(itemWidth)
            }
        }

        binding.selector.setOnOperateCallback(object : StorageSelectItem.OnOperateCallback {
            override fun onSelected() {
                // Selecting or deselecting is passed to the view model together with the sent or
                // received side.
                viewModel.applySelectionDefaults(true, isSent())
            }

            override fun onDeselected() {
                viewModel.applySelectionDefaults(false, isSent())
            }
        })
    }

    override fun observeData() {
        // Observing with viewLifecycleOwner drops the observer when the view is destroyed; each
        // emission replaces the whole list, then the selection UI is refreshed.
        viewModel.mediaList.observe(viewLifecycleOwner) { data ->
            adapter.setList(data)
            adapter.notifyDataSetChanged()
            updateSelectionUi()
        }
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): FragmentImagesReceivedBinding {
        return inflateBinding(inflater)
    }

    open fun inflateBinding(inflater: LayoutInflater): FragmentImagesReceivedBinding {
        return FragmentImagesReceivedBinding.inflate(layoutInflater)
    }

    override fun onPrepare() {}
    override fun onDestroyView() {
        // Playback is stopped before the player is released, and both happen before the base class
        // tears down the view.
        fragmentHelper.stop()
        // Free the audio player before the view is gone
        fragmentHelper.player.mediaPlayer.release()
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        // Stops playback whenever the fragment leaves the foreground.
        fragmentHelper.stop()
    }

    companion object {
        const val ZERO_VALUE = 0
    }
}
