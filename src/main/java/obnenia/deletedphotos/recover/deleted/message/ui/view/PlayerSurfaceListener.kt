package obnenia.deletedphotos.recover.deleted.message.ui.view

import android.graphics.SurfaceTexture
import android.view.Surface
import android.view.TextureView

import obnenia.deletedphotos.recover.deleted.message.ui.fragment.FileDetailsDialogFragment

class PlayerSurfaceListener(val fragment:FileDetailsDialogFragment):TextureView.SurfaceTextureListener {
    override fun onSurfaceTextureAvailable(surface: SurfaceTexture, width: Int, height: Int) {
        (fragment.player as VideoPlayer).run{
            // Each new texture gets a fresh Surface for the player.
            val s = Surface(surface)
            verifyApplicationThread()
            // Old surface callbacks go before the new surface is set.
            removeSurfaceCallbacks()
            setSurfaceInternal(s)
            // The size is reported as -1 by -1, not the texture's width and height.
            notifySurfaceSizeChanged(-1, -1)
        }
    }

    /**
     * Returning true lets TextureView release the SurfaceTexture after this call.
     */
    override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean = true
    override fun onSurfaceTextureSizeChanged(surface: SurfaceTexture, width: Int, height: Int) {}
    override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {}
}
