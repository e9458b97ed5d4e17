/*
 * Shows downloaded voice messages, media type 4 in the shared download model. On first resume it
 * builds a vertical list with gaps, the shared footer and an empty view, then observes itemsType4
 * and requests the audio list. Clicks and long clicks go to listeners that get this fragment.
 * downloadLoader is cleared on pause, and cleared then released when the view is destroyed.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.fragment.download

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import obnenia.deletedphotos.recover.deleted.message.R
import obnenia.deletedphotos.recover.deleted.message.adapter.DownloadAudioAdapter
import obnenia.deletedphotos.recover.deleted.message.databinding.FragmentDownloadBinding
import obnenia.deletedphotos.recover.deleted.message.ui.view.AdapterHolder
import obnenia.deletedphotos.recover.deleted.message.ui.view.DownloadAudioClickListener
import obnenia.deletedphotos.recover.deleted.message.ui.view.AudioListUpdater
import obnenia.deletedphotos.recover.deleted.message.ui.view.DownloadAudioLongClickListener
import obnenia.deletedphotos.recover.deleted.message.ui.view.FunctionObserver
import obnenia.deletedphotos.recover.deleted.message.ui.view.LinearSectionAverageGapItemDecoration

class DownloadAudioFragment :
    BaseDownloadFragment<FragmentDownloadBinding, DownloadAudioAdapter>() {
    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): FragmentDownloadBinding = FragmentDownloadBinding.inflate(layoutInflater)

    /**
     * Created with the fragment rather than the view, so it is kept across view recreation.
     */
    val audioAdapter = DownloadAudioAdapter()

    val downloadLoader = AdapterHolder<DownloadAudioAdapter>(this)
    /**
     * Assigned in onFirstResume; getLayoutManager throws if called before then.
     */
    private lateinit var layoutManager: LinearLayoutManager

    override fun onDestroyView() {
        downloadLoader.clear()
        downloadLoader.release()
        super.onDestroyView()
    }

    override fun getDeleteTips(): String {
        // Plural prompt only when more than one item is selected; zero or one gets the single-item
        // text.
        return if (getViewModel().getSelectedCount() > 1) getString(R.string.delete_multi_audio_tips)
        else getString(R.string.delete_a_audio_tips)
    }

    override fun getMediaType() = 4

    override fun getAdapter(): DownloadAudioAdapter = audioAdapter

    override fun onPause() {
        super.onPause()
        downloadLoader.clear()
    }

    override fun getLayoutManager(): LinearLayoutManager = layoutManager

    override fun onFirstResume() {
        // Called first so the base class has inflated the footer before setFooterView below reads
        // it.
        super.onFirstResume()
        layoutManager = LinearLayoutManager(requireContext())
        getBinding().recyclerView.addItemDecoration(
            LinearSectionAverageGapItemDecoration(8f, 8f, 0f, 0f)
        )
        getBinding().recyclerView.layoutManager = layoutManager
        audioAdapter.setFooterView(getFooterView())
        audioAdapter.setEmptyView(
            layoutInflater.inflate(
                R.layout.layout_media_empty,
                getBinding().recyclerView,
                false
            ).apply {
                findViewById<TextView>(R.id.tv_tips_1).text =
                    getString(R.string.no_voice_messages_downloaded)
                // Only the first tip line is used for this list; the second is hidden.
                findViewById<TextView>(R.id.tv_tips_2).visibility = View.GONE
            })
        getBinding().recyclerView.adapter = audioAdapter

        // The observer is bound to the fragment's lifecycle, and the query after it starts the
        // load whose results arrive through this observer.
        getViewModel().itemsType4.observe(this, FunctionObserver(AudioListUpdater(this)))
        getViewModel().queryAudio(true)
        audioAdapter.setOnItemChildClickListener(DownloadAudioClickListener(this))
        audioAdapter.setOnItemLongClickListener(DownloadAudioLongClickListener(this))
    }

    companion object {
        const val TYPE_AUDIO = 0
    }
}
