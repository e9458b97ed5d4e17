/*
 * Draws a horizontal row of indicatorNum bars, coloring the first selectedNum bars grey and the
 * rest light grey. Both properties redraw only when their value actually changes. onMeasure asks
 * for exactly the width the bars and gaps need, and onDraw lays them out left to right with the
 * same sizes, so the two methods must stay in step.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

class GuideIndicatorView(context: Context, attrs: AttributeSet) : View(context, attrs) {

    private val indicatorPaint = Paint(Paint.ANTI_ALIAS_FLAG)

    var selectedNum = 0
        set(value) {
            if (field != value) {
                field = value
                invalidate()
            }
        }

    var indicatorNum: Int = 4
        set(value) {
            if (field != value) {
                field = value
                invalidate()
            }
        }

    init {
        // This color is overwritten for every bar in onDraw.
        indicatorPaint.color = Color.TRANSPARENT
        val indicatorView: TypedArray =
            context.obtainStyledAttributes(attrs, StyleableAttrs.GuideIndicatorView)
        // Reads index 0 of the GuideIndicatorView attributes, and the property setter runs here as
        // well.
        selectedNum = indicatorView.getInt(0, 0)
        indicatorView.recycle()
    }

    override fun onDraw(canvas: Canvas) {

        var leftOffset = 0
        for (index in 0 until this.indicatorNum) {

            // A selectedNum equal to or above indicatorNum colors every bar grey, and 0 colors
            // none.
            if (index < selectedNum) {
                indicatorPaint.color = ThemeDimens.COLOR_GREY
            } else {
                indicatorPaint.color = ThemeDimens.COLOR_LIGHT_GREY
            }

            canvas.drawRect(
                leftOffset.toFloat(),
                0F,
                leftOffset.plus(ThemeDimens.ITEM_HEIGHT).toFloat(),
                ThemeDimens.MARGIN_SMALL.toFloat(),
                indicatorPaint
            )

            leftOffset += ThemeDimens.ITEM_HEIGHT + ThemeDimens.PADDING_SMALL
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {

        // Example: 4 bars want 4 × ITEM_HEIGHT plus 3 × PADDING_SMALL for the gaps.
        val wantWidth =
            (ThemeDimens.ITEM_HEIGHT.times(indicatorNum)).plus((indicatorNum - 1).times(ThemeDimens.PADDING_SMALL))
        val wantHeight = ThemeDimens.MARGIN_SMALL
        // resolveSizeAndState lets an exact parent spec replace the wanted size and an at-most
        // spec cap it.
        setMeasuredDimension(
            resolveSizeAndState(wantWidth, widthMeasureSpec, 0),
            resolveSizeAndState(wantHeight, heightMeasureSpec, 0)
        )
    }
}
