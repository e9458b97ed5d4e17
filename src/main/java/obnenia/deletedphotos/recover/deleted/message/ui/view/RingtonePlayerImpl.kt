/*
 * Plays raw resource tones through at most one held MediaPlayer.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view

import android.media.MediaPlayer
import android.net.Uri
import obnenia.deletedphotos.recover.deleted.message.ObneNiaApplication

/** Plays a tone of res/raw with a MediaPlayer, one at a time. */
class RingtonePlayerImpl : RingtonePlayer {
    private var mediaPlayer: MediaPlayer? = null

    override fun play(fileName: String) {
        // Stopping first, before the empty-name check, means play("") also silences the current
        // tone.
        stop()
        if (fileName.isEmpty()) return
        val context = ObneNiaApplication.getInstance()
        val uri = Uri.parse("android.resource://" + context.packageName + "/raw/" + fileName)
        // create yields null when the resource can't be prepared; the field then stays null.
        mediaPlayer = MediaPlayer.create(context, uri)?.apply { start() }
    }

    override fun stop() {
        mediaPlayer?.release()
        mediaPlayer = null
    }
}
