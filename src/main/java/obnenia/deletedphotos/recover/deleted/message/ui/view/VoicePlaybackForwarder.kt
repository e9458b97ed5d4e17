/*
 * Passes progress, speed and resume events on to the adapter's listener. The listener is read at
 * each call, so one set later still gets events, and events are dropped while it is null.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view

import obnenia.deletedphotos.recover.deleted.message.adapter.StorageVoiceMsgAdapter

class VoicePlaybackForwarder(val adapter: StorageVoiceMsgAdapter) : AdapterCallback {
    override fun onProgressChanged(progress: Int) {
        adapter.listener?.onProgressChanged(progress)
    }

    override fun onSpeedChanged(speed: Float) {
        adapter.listener?.onSpeedChanged(speed)
    }

    override fun onResume() {
        adapter.listener?.onResume()
    }
}
