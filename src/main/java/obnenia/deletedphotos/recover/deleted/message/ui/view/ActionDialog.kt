/*
 * Builds the confirm dialog from R.layout.dialog_action, wiring its two buttons once in init. The
 * setters only change the texts and whether the message shows.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view

import android.content.Context
import android.view.View
import android.widget.TextView
import obnenia.deletedphotos.recover.deleted.message.R

/** A confirm dialog: title, optional message, cancel and an action that runs actionCallback. */
class ActionDialog(context: Context) : BaseDialog(BaseDialog.AppDialogBuilder(context, R.layout.dialog_action)) {
    var actionCallback: Runnable? = null
    /**
     * Throws if BaseDialog's constructor left no content view; the superclass constructor runs
     * before this initializer.
     */
    private val root = DialogViews.contentView!!

    init {
        // A transparent window shows only the layout's own background.
        window?.setBackgroundDrawableResource(android.R.color.transparent)
        root.findViewById<TextView>(R.id.tv_cancel).setOnClickListener { dismiss() }
        root.findViewById<TextView>(R.id.tv_action).setOnClickListener {
            // The dialog closes before the callback runs; with no callback, the action button just
            // closes it.
            dismiss()
            actionCallback?.run()
        }
    }

    fun setTitleText(title: String) {
        root.findViewById<TextView>(R.id.tv_title).text = title
    }

    fun setMessageText(message: String, show: Boolean) {
        val messageView = root.findViewById<TextView>(R.id.tv_message)
        messageView.text = message
        messageView.visibility = if (show) View.VISIBLE else View.GONE
    }

    fun setActionText(text: String) {
        root.findViewById<TextView>(R.id.tv_action).text = text
    }

    fun setCancelText(text: String) {
        root.findViewById<TextView>(R.id.tv_cancel).text = text
    }
}
