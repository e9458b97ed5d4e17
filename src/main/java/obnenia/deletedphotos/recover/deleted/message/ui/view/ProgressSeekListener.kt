package obnenia.deletedphotos.recover.deleted.message.ui.view

import android.widget.SeekBar
import obnenia.deletedphotos.recover.deleted.message.adapter.StorageAudioAdapter

/** The seek bar of an audio row: a drag moves the row playing to where it was let go. */
class ProgressSeekListener(private val adapter: StorageAudioAdapter) : SeekBar.OnSeekBarChangeListener {
    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {}

    override fun onStartTrackingTouch(seekBar: SeekBar) {}

    override fun onStopTrackingTouch(seekBar: SeekBar) {
        adapter.callback?.onProgress(seekBar.progress / 100f)
    }
}
