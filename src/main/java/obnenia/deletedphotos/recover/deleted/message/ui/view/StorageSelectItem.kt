/*
 * Lays out two equal-width size texts and a select-all box in one row. User taps on the box become
 * onSelected or onDeselected calls on the callback set with setOnOperateCallback.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView
import obnenia.deletedphotos.recover.deleted.message.R

/** The bar above a file list: the selected or total size, and a select-all box. */
class StorageSelectItem(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    interface OnOperateCallback {
        fun onSelected()
        fun onDeselected()
    }

    class Binding(val tvSelectedSize: TextView, val tvTotalSize: TextView, val cbSelectAll: CheckBox)

    val binding = Binding(TextView(context), TextView(context), CheckBox(context))
    private var callback: OnOperateCallback? = null

    init {
        gravity = Gravity.CENTER_VERTICAL
        // Width 0 with weight 1 makes both texts share equally the space left after the box's
        // wrap-content width.
        val params = LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f)
        addView(binding.tvSelectedSize, params)
        addView(binding.tvTotalSize, LayoutParams(params))
        binding.cbSelectAll.setText(R.string.select_all)
        addView(binding.cbSelectAll)
        binding.cbSelectAll.setOnClickListener {
            // Only user clicks land here, after the box has toggled, so isChecked already holds
            // the new state. With no callback set, nothing happens.
            if (binding.cbSelectAll.isChecked) callback?.onSelected() else callback?.onDeselected()
        }
    }

    fun setOnOperateCallback(callback: OnOperateCallback) {
        this.callback = callback
    }

    /** Shows the box checked or not; [notify] also tells the callback. */
    fun setSelectAll(checked: Boolean, notify: Boolean) {
        // Setting isChecked does not fire the click listener, so with notify false no callback is
        // called.
        binding.cbSelectAll.isChecked = checked
        if (notify) {
            if (checked) callback?.onSelected() else callback?.onDeselected()
        }
    }
}
