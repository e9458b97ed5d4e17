package obnenia.deletedphotos.recover.deleted.message.ui.view

import android.graphics.SurfaceTexture
import android.view.Surface
import android.view.TextureView

import obnenia.deletedphotos.recover.deleted.message.ui.fragment.FileDetailsDialogFragment

class PlayerSurfaceListener(val fragment:FileDetailsDialogFragment<*>):TextureView.SurfaceTextureListener {
    override fun onSurfaceTextureAvailable(surface: SurfaceTexture, width: Int, height: Int) {
        // Each new texture gets a fresh Surface for the player.
        fragment.player.setVideoSurface(Surface(surface))
    }

    /**
     * Returning true lets TextureView release the SurfaceTexture after this call.
     */
    override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean = true
    override fun onSurfaceTextureSizeChanged(surface: SurfaceTexture, width: Int, height: Int) {}
    override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {}
}
