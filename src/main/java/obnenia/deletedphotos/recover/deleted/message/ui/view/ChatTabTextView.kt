/*
 * Tab label that draws an unread badge in its top-right corner after its normal text. Setting
 * unreadNum triggers a redraw. Zero draws nothing, a one-digit count gets a narrow rounded
 * rectangle, a larger count gets a wider one, and counts above 99 show three dots instead of
 * digits. The shared paint is recolored between the badge background and its content on every
 * draw.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

class ChatTabTextView(context: Context, attr: AttributeSet?) : AppCompatTextView(context, attr) {

    /**
     * Any non-zero value, including a negative one, produces a badge.
     */
    var unreadNum: Int = 0
        set(value) {
            field = value
            invalidate()
        }

    private val fontMetrics = Paint.FontMetrics()

    private val badgePaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        textAlign = Paint.Align.CENTER
        textSize = DisplayUtils.spToPx(10F)
        color = Color.parseColor("#FF395E")
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        if (unreadNum == 0) {
            return
        }

        val xOffset: Float
        // The canvas is in this view's own coordinates, so the badge sits SIZE_6 below its top edge.
        val yOffset = ViewConstants.SIZE_6.toFloat()
        val width: Int
        val height: Int

        // Example: 7 gives a 14dp-wide badge, while 42 or 150 give a 20dp-wide one. Either way the
        // badge is right-aligned against the view's width.
        if ((unreadNum / 10) > 0) {
            width = DisplayUtils.dpToPx(20F)
            height = DisplayUtils.dpToPx(14F)
            xOffset = (getWidth() - width).toFloat()
        } else {
            width = DisplayUtils.dpToPx(14F)
            height = DisplayUtils.dpToPx(14F)
            xOffset = (getWidth() - width).toFloat()
        }

        // Reset on every draw because the number or dots below leave the paint white.
        badgePaint.color = ViewConstants.COLOR_RED
        canvas.drawRoundRect(
            xOffset,
            yOffset,
            xOffset + width,
            yOffset + height,
            ViewConstants.SIZE_7.toFloat(),
            ViewConstants.SIZE_7.toFloat(),
            badgePaint
        )

        // Three white circles spaced STROKE_3 apart take the place of digits.
        if (unreadNum > 99) {
            badgePaint.color = Color.WHITE

            val drawPointX = xOffset + width / 2F
            val drawPointY = yOffset + ViewConstants.SIZE_14 / 2F
            val circleRadius = ViewConstants.STROKE_1.toFloat()
            canvas.drawCircle(
                drawPointX,
                drawPointY,
                circleRadius,
                badgePaint
            )
            canvas.drawCircle(
                drawPointX - ViewConstants.STROKE_3.toFloat(),
                drawPointY,
                circleRadius,
                badgePaint
            )
            canvas.drawCircle(
                drawPointX + ViewConstants.STROKE_3.toFloat(),
                drawPointY,
                circleRadius,
                badgePaint
            )
        } else {
            // Fills fontMetrics so the text can be centered vertically. Subtracting half of ascent
            // plus descent from the badge middle puts the glyphs' midpoint there.
            badgePaint.getFontMetrics(fontMetrics)

            badgePaint.color = ViewConstants.COLOR_WHITE
            canvas.drawText(
                unreadNum.toString(),
                xOffset + width / 2F,
                yOffset + ViewConstants.SIZE_14 / 2F - (fontMetrics.ascent + fontMetrics.descent) / 2F,
                badgePaint
            )
        }
    }
}
