/*
 * Wraps each new SurfaceTexture in a Surface for the viewer's player and releases it when the
 * texture goes away, holding at most one at a time.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view

import android.graphics.SurfaceTexture
import android.view.Surface
import android.view.TextureView

/** Hands the viewer's texture to its player as the video surface. */
class TextureSurfaceListener(val viewer: PhotoViewer) : TextureView.SurfaceTextureListener {
    private var videoSurface: Surface? = null

    override fun onSurfaceTextureAvailable(surface: SurfaceTexture, width: Int, height: Int) {
        // A surface left from an earlier texture is released before it is replaced.
        videoSurface?.release()
        videoSurface = Surface(surface).also { viewer.player.setVideoSurface(it) }
    }

    override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean {
        // The player is detached from the surface before that surface is released.
        viewer.player.setVideoSurface(null)
        videoSurface?.release()
        videoSurface = null
        // Returning true lets the TextureView release the SurfaceTexture itself.
        return true
    }
    override fun onSurfaceTextureSizeChanged(surface: SurfaceTexture, width: Int, height: Int) {}
    override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {}
}
