/*
 * Connects a TextureView to the fragment's player: each time a SurfaceTexture becomes available,
 * it is wrapped in a new Surface that is handed to the player, and when the texture is destroyed
 * the player is detached and the Surface is released. playerSurface holds the only Surface this
 * listener created.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view

import android.graphics.SurfaceTexture
import android.view.Surface
import android.view.TextureView

import obnenia.deletedphotos.recover.deleted.message.ui.fragment.FileDetailsDialogFragment

class PlayerSurfaceListener(val fragment:FileDetailsDialogFragment<*>):TextureView.SurfaceTextureListener {
    private var playerSurface: Surface? = null

    override fun onSurfaceTextureAvailable(surface: SurfaceTexture, width: Int, height: Int) {
        // A texture that arrives before the previous one was destroyed would otherwise leave the
        // old Surface unreleased.
        playerSurface?.release()
        val newSurface = Surface(surface)
        playerSurface = newSurface
        fragment.player.setVideoSurface(newSurface)
    }

    override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean {
        // The player is detached first, so it never renders into a Surface that has already been
        // released.
        fragment.player.setVideoSurface(null)
        playerSurface?.release()
        playerSurface = null
        // Returning true tells TextureView that it may release the SurfaceTexture itself, and no
        // more rendering should happen on it.
        return true
    }
    override fun onSurfaceTextureSizeChanged(surface: SurfaceTexture, width: Int, height: Int) {}
    override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {}
}
