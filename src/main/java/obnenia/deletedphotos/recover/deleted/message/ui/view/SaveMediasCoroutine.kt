package obnenia.deletedphotos.recover.deleted.message.ui.view

import android.content.Context
import java.util.Collections
import obnenia.deletedphotos.recover.deleted.message.ui.view.MediaFileUtils2.saveMediaToAlbum

class SaveMediasCoroutine(private val mediaList: ArrayList<MediaItem5>, private val context: Context) {
    /**
     * Saves items one at a time in list order; an empty list saves nothing.
     */
    suspend fun saveMedias() {
        val synchronizedList = Collections.synchronizedList(mediaList)
        synchronized(synchronizedList) {
            for (media in synchronizedList) {
                saveMediaToAlbum(context, media)
            }
        }
    }
}
