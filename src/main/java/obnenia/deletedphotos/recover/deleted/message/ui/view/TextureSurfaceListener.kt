package obnenia.deletedphotos.recover.deleted.message.ui.view

import android.graphics.SurfaceTexture
import android.view.Surface
import android.view.TextureView

/** Hands the viewer's texture to its player as the video surface. */
class TextureSurfaceListener(val viewer: PhotoViewer) : TextureView.SurfaceTextureListener {
    override fun onSurfaceTextureAvailable(surface: SurfaceTexture, width: Int, height: Int) {
        viewer.player.setVideoSurface(Surface(surface))
    }

    override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean = true
    override fun onSurfaceTextureSizeChanged(surface: SurfaceTexture, width: Int, height: Int) {}
    override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {}
}
