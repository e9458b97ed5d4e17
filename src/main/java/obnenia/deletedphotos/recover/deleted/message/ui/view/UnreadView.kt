package obnenia.deletedphotos.recover.deleted.message.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatTextView

/** The unread count beside a tab title; hidden at 0. */
class UnreadView(context: Context, attrs: AttributeSet?) : AppCompatTextView(context, attrs) {
    fun setUnreadNum(num: Int) {
        text = num.toString()
        visibility = if (num > 0) View.VISIBLE else View.GONE
    }
}
