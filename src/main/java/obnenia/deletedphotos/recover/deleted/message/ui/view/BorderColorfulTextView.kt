/*
 * Draws an outlined version of the view's text. A stroke-only paint traces the text centered on
 * the view width at the text baseline, then the normal text is drawn on top, so the fill covers
 * the stroke's inner half and leaves a visible border.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.res.ResourcesCompat
import obnenia.deletedphotos.recover.deleted.message.R

class BorderColorfulTextView(context: Context, attrs: AttributeSet?) : AppCompatTextView(context, attrs) {

    private val borderPaint: Paint

    init {
        borderPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        borderPaint.textSize = DisplayUtils.spToPx(28F).toFloat()
        borderPaint.textAlign = Paint.Align.CENTER
        borderPaint.color = Color.parseColor("#01A65E")
        borderPaint.strokeWidth = DisplayUtils.dpToPx(4F).toFloat()
        borderPaint.style = Paint.Style.STROKE
        borderPaint.typeface = ResourcesCompat.getFont(context, R.font.montserrat_bold)
    }

    override fun onDraw(canvas: Canvas) {
        // This must run before super.onDraw, because in the other order the stroke would cover the
        // filled text.
        canvas.drawText(text.toString(), width / 2F, baseline.toFloat(), borderPaint)
        super.onDraw(canvas)
    }
}
