/*
 * Radio button that draws an unread badge beside each non-null compound drawable after its normal
 * drawing. dotVisible and unreadNum give three states: nothing, a small 7dp dot, or a rounded
 * rectangle holding the count (or three dots when the count is above 99). showDot and
 * showUnreadCount switch between these states and redraw. The paint is recolored between the badge
 * background and its content on every pass.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatRadioButton

open class HomeRadioButton(context: Context, attr: AttributeSet?) :
    AppCompatRadioButton(context, attr) {

    /**
     * Writing this directly does not redraw, so use showUnreadCount to get an update on screen.
     */
    var unreadNum: Int = 0
    protected var dotVisible: Boolean = false

    private val fontMetrics = Paint.FontMetrics()
    private val badgePaint: Paint

    init {
        badgePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            textAlign = Paint.Align.CENTER
            textSize = DisplayUtils.spToPx(10F)
            color = Color.parseColor("#FF395E")
        }
    }

    /**
     * Hiding the dot also clears the count, so no badge remains.
     */
    fun showDot(visible: Boolean) {
        if (visible) {
            dotVisible = true
            this.invalidate()
        } else {
            showUnreadCount(0)
        }
    }

    fun showUnreadCount(counts: Int) {
        dotVisible = false
        unreadNum = counts
        this.invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        if (!dotVisible && unreadNum == 0) {
            return
        }

        // Returns the left, top, right and bottom drawables in that order; missing ones are null
        // and are skipped.
        val drawables = getCompoundDrawables()
        for (i in drawables.indices) {
            val drawable = drawables[i]
            if (drawable != null) {
                val yOffset: Int

                // Only the vertical bits of the gravity decide where the top of the badge sits.
                val gravity = getGravity() and Gravity.VERTICAL_GRAVITY_MASK
                val drawableHeight = drawable.intrinsicHeight
                val drawableWidth = drawable.intrinsicWidth

                when (gravity) {
                    Gravity.CENTER_VERTICAL -> yOffset = paddingTop
                    // height here is the view's height, because the local height is declared after
                    // this block.
                    Gravity.BOTTOM -> yOffset = height - drawableHeight
                    else -> yOffset = 0
                }

                val width: Int
                val height: Int
                // Centers the badge on the right edge of a drawable that is horizontally centered
                // in the view.
                val xOffset: Float = getWidth() / 2F + drawableWidth / 2F

                if (dotVisible) {
                    width = DisplayUtils.dpToPx(7F)
                    height = DisplayUtils.dpToPx(7F)
                } else {
                    // Example: 5 gives a badge 14dp wide, while 12 or 300 give one 20dp wide. All
                    // count badges are 14dp tall.
                    if ((unreadNum / 10) > 0) {
                        width = DisplayUtils.dpToPx(20F)
                        height = DisplayUtils.dpToPx(14F)
                    } else {
                        width = DisplayUtils.dpToPx(14F)
                        height = DisplayUtils.dpToPx(14F)
                    }
                }

                badgePaint.color = HomeRadioDimens.BADGE_COLOR
                canvas.drawRoundRect(
                    xOffset - width / 2F,
                    yOffset.toFloat(),
                    xOffset + width / 2F,
                    yOffset + height.toFloat(),
                    HomeRadioDimens.CORNER_RADIUS.toFloat(),
                    HomeRadioDimens.CORNER_RADIUS.toFloat(),
                    badgePaint
                )



                // In dot mode the method returns after the first non-null drawable, so only that
                // drawable gets a dot. Count badges are drawn for every non-null drawable.
                if (dotVisible) {
                    return
                }

                if (unreadNum > 99) {
                    badgePaint.color = Color.WHITE

                    val drawPointX = xOffset
                    val drawPointY = yOffset + HomeRadioDimens.BADGE_HEIGHT / 2F
                    val circleRadius = HomeRadioDimens.CIRCLE_RADIUS.toFloat()
                    canvas.drawCircle(drawPointX, drawPointY, circleRadius, badgePaint)
                    // The side dots sit CIRCLE_SPACING plus half a radius to either side of the
                    // middle dot.
                    canvas.drawCircle(
                        drawPointX - circleRadius / 2F - HomeRadioDimens.CIRCLE_SPACING,
                        drawPointY,
                        circleRadius,
                        badgePaint
                    )
                    canvas.drawCircle(
                        drawPointX + circleRadius / 2F + HomeRadioDimens.CIRCLE_SPACING,
                        drawPointY,
                        circleRadius,
                        badgePaint
                    )
                } else {
                    badgePaint.getFontMetrics(fontMetrics)
                    badgePaint.color = HomeRadioDimens.TEXT_COLOR
                    // The baseline is moved down by half of ascent plus descent so the digits'
                    // middle lands at the badge's vertical middle.
                    canvas.drawText(
                        unreadNum.toString(),
                        xOffset,
                        yOffset + HomeRadioDimens.BADGE_HEIGHT / 2F - (fontMetrics.ascent + fontMetrics.descent) / 2F,
                        badgePaint
                    )
                }
            }
        }
    }
}
