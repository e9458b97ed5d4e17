/*
 * Draws a full-width track and, over it, a filled part as wide as the played ratio. Playback moves
 * it through updateProgress. Releasing a touch sets the ratio from the touch point and reports a 0
 * to 100 progress to the listener.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

/** The progress bar of a voice note row: drawn filled up to the part played; a touch seeks there. */
class StorageVoiceMsgProgressView(context: Context, attrs: AttributeSet?) : View(context, attrs) {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var listener: AdapterCallback? = null
    private var durationMs = 0L
    private var position = 0
    private var progress = 0
    private var ratio = 0f
    private var touchX = 0f

    fun setOnSeekChangeListener(listener: AdapterCallback) { this.listener = listener }
    fun setAudioDurationMs(durationMs: Long) { this.durationMs = durationMs }
    fun setPosition(position: Int) { this.position = position }
    fun setProgress(progress: Int) { this.progress = progress }
    fun setProgressRatio(ratio: Float) { this.ratio = ratio }
    fun setTouchX(touchX: Float) { this.touchX = touchX }

    /** [currentSecond] played of [duration] ms. */
    fun updateProgress(currentSecond: Int, duration: Long) {
        // Only whole seconds count: 45,500 ms gives 45 s, and 9 s played gives ratio 0.2 and
        // progress 20. A duration under one second gives ratio 0, and the ratio is clamped to
        // 0..1.
        val seconds = duration / 1000
        ratio = if (seconds == 0L) 0f else (currentSecond.toFloat() / seconds).coerceIn(0f, 1f)
        progress = (ratio * 100).toInt()
        invalidate()
    }

    /**
     * Only ratio decides the drawing. The setters, setProgress included, change fields without
     * calling invalidate.
     */
    override fun onDraw(canvas: Canvas) {
        val mid = height / 2f
        paint.strokeWidth = height / 3f
        paint.color = Color.parseColor("#FFC8CED0")
        canvas.drawLine(0f, mid, width.toFloat(), mid, paint)
        paint.color = Color.parseColor("#FF00A884")
        canvas.drawLine(0f, mid, width * ratio, mid, paint)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_UP && width > 0) {
            touchX = event.x
            // On a view 200 px wide, a release at x 50 gives ratio 0.25 and progress 25. Releases
            // past either edge are clamped.
            ratio = (touchX / width).coerceIn(0f, 1f)
            progress = (ratio * 100).toInt()
            invalidate()
            listener?.onProgressChanged(progress)
        }
        // Consuming every event, ACTION_DOWN included, is what lets the view receive the later
        // ACTION_UP.
        return true
    }
}
