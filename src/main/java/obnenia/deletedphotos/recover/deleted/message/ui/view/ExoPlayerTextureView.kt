/*
 * TextureView that, once videoWidth and videoHeight are both non-zero, shrinks its measured size
 * to the largest box with the video's aspect ratio that fits inside the size measured by the
 * superclass.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.TextureView

class ExoPlayerTextureView(context: Context, attr: AttributeSet?) : TextureView(context, attr) {

    var videoWidth = 0
    var videoHeight = 0

    /**
     * request layout if resized
     */
    fun requestLayoutIfResized() {
        val newWidth = width
        val newHeight = height
        // Compares the stored video size with the current view size and requests a new layout only
        // when they differ.
        if (videoWidth != newWidth || videoHeight != newHeight) {
            requestLayout()
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        if (videoWidth != 0 && videoHeight != 0) {
            val videoRatio = videoWidth.toFloat() / videoHeight
            val viewRatio = measuredWidth.toFloat() / measuredHeight
            val scaleX: Int
            val scaleY: Int
            // Example: for a 1080×1920 view and a 1920×1080 video, the video is relatively wider,
            // so the width stays 1080 and the height becomes 1080 / 1920 × 1080 = 607.5, truncated
            // to 607.
            if (videoRatio > viewRatio) {
                scaleX = measuredWidth
                scaleY = (measuredWidth.toFloat() / videoWidth * videoHeight).toInt()
            } else {
                scaleY = measuredHeight
                scaleX = (measuredHeight.toFloat() / videoHeight * videoWidth).toInt()
            }
            setMeasuredDimension(scaleX, scaleY)
        }
    }
}
