/*
 * Shows a two-button dialog with a title and an optional message, whose texts can be set before or
 * after the dialog is created. Each setter stores its value and returns the dialog for chaining. A
 * setter updates the view directly only after onCreate has looked the views up; before that,
 * onCreate applies the stored values when it builds the layout.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.Window
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import obnenia.deletedphotos.recover.deleted.message.R

class CommonDialog(context: Context) : Dialog(context, 0) {

    var callback: ActionListener? = null
    lateinit var titleView: TextView
    lateinit var messageView: TextView
    lateinit var positiveView: TextView
    lateinit var negativeView: TextView

    private var title = ""
    private var message = ""
    /**
     * Defaults to the cancel string, so the negative button keeps that label unless
     * setNegativeText replaces it.
     */
    private var negativeText = context.getString(R.string.cancel)
    private var positiveText = ""
    private var showMessage = false

    fun setMessage(message: String, show: Boolean): CommonDialog {
        this.message = message
        this.showMessage = show

        // False until onCreate has run; before that, onCreate applies the stored message.
        if (this::messageView.isInitialized) {
            if (!show) {
                messageView.visibility = View.GONE
            } else {
                messageView.visibility = View.VISIBLE
                // Unlike onCreate, this sets the text even when the message is empty.
                messageView.text = message
            }
        }
        return this
    }

    fun setNegativeText(negativeString: String): CommonDialog {
        negativeText = negativeString
        if (this::negativeView.isInitialized) {
            negativeView.text = negativeText
        }
        return this
    }

    fun setPositiveText(positiveString: String): CommonDialog {
        positiveText = positiveString
        if (this::positiveView.isInitialized) {
            positiveView.text = positiveText
        }
        return this
    }

    fun setTitle(title: String): CommonDialog {
        this.title = title
        if (this::titleView.isInitialized) {
            titleView.text = title
        }
        return this
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must come before setContentView, because Android rejects window features requested after
        // content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.layout_dialog_common)

        window?.apply {
            val params = attributes
            // The dialog width is a fixed share of the screen width; for example, 1080 px gives
            // 840 px.
            params?.width = (DisplayUtils.getScreenWidth(context) * 0.7777778F).toInt()
            attributes = params
            // The transparent window background means only the layout's own drawing shows.
            setBackgroundDrawable(
                ResourcesCompat.getDrawable(
                    context.resources,
                    android.R.color.transparent,
                    null
                )
            )
        }
        titleView = findViewById(R.id.tv_title)
        // An empty stored title leaves whatever text the layout defines.
        if (title.isNotEmpty()) {
            titleView.text = title
        }

        messageView = findViewById(R.id.tv_msg)
        if (showMessage) {
            messageView.visibility = View.VISIBLE
            if (message.isNotEmpty()) {
                messageView.text = message
            }
        } else {
            messageView.visibility = View.GONE
        }


        negativeView = findViewById(R.id.tv_negative)
        if (negativeText.isNotEmpty()) {
            negativeView.text = negativeText
        }
        negativeView.setOnClickListener(CommonDialogClickListener(this))


        positiveView = findViewById(R.id.tv_positive)
        if (positiveText.isNotEmpty()) {
            positiveView.text = positiveText
        }
        positiveView.setOnClickListener(DialogDismissListener(this))
    }

}
