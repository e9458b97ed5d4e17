package obnenia.deletedphotos.recover.deleted.message.ui.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import obnenia.deletedphotos.recover.deleted.message.R

/** A chat app row of MainActivity's drawer: icon and name, selected when it is the app shown, with an unread bubble. */
class ItemWAView(context: Context, attrs: AttributeSet?) : AppCompatTextView(context, attrs) {
    private var bubbleVisible = false

    fun setSelectionState(selected: Boolean) {
        isSelected = selected
    }

    fun setBubbleVisible(visible: Boolean) {
        bubbleVisible = visible
        val bubble = if (visible) ContextCompat.getDrawable(context, R.drawable.bg_bubble)?.apply {
            setBounds(0, 0, DisplayUtils.dpToPx(8f), DisplayUtils.dpToPx(8f))
        } else null
        val drawables = compoundDrawablesRelative
        setCompoundDrawablesRelative(drawables[0], drawables[1], bubble, drawables[3])
    }

    fun isBubbleVisible(): Boolean = bubbleVisible
}
