/*
 * Gives media fragments two dialog helpers: a general confirm dialog built from CommonDialog, and
 * a rename dialog that edits a file's base name while keeping its extension. Both report the
 * user's choice through the ActionListener passed in. The rename dialog is also stored in the
 * dialog field.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.fragment

import android.app.Dialog
import android.view.Window
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.content.res.ResourcesCompat
import androidx.viewbinding.ViewBinding
import obnenia.deletedphotos.recover.deleted.message.R
import obnenia.deletedphotos.recover.deleted.message.base.BaseFragment
import obnenia.deletedphotos.recover.deleted.message.ui.view.ActionListener
import obnenia.deletedphotos.recover.deleted.message.ui.view.AppUtils
import obnenia.deletedphotos.recover.deleted.message.ui.view.CommonDialog
import obnenia.deletedphotos.recover.deleted.message.ui.view.MediaBean

abstract class AbsMediaFragment<T : ViewBinding> : BaseFragment<T>() {
    companion object {
        const val DEFAULT_VALUE = 0
    }
    var dialog: Dialog? = null
    fun showActionDialog(title: String, message: String, negativeText: String, positiveText: String, onActionCallback: ActionListener) {
        val context = requireContext()
        // The flag tells CommonDialog whether any message text was given.
        val hasMessage = message.isNotEmpty()
        val ad = CommonDialog(context)
        ad.setTitle(title)
        ad.setMessage(message, hasMessage)
        ad.setPositiveText(positiveText)
        ad.setNegativeText(negativeText)
        ad.callback = onActionCallback
        ad.show()
    }

    fun showRenameDialog(mediaBean: MediaBean, onActionCallback: ActionListener) {
        // Kept in the field so the caller can dismiss it after the positive action, because the
        // positive button does not close it here.
        dialog = Dialog(requireContext())
        dialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog!!.setContentView(R.layout.layout_dialog_rename)
        val window = dialog!!.window
        if (window != null) {
            val layoutParams = window.attributes
            // Width is about 7/9 of the screen width; on a 1080 px wide screen that is 840 px.
            layoutParams?.width = (AppUtils.getScreenWidth(window.context) * 0.7777778f).toInt()
            window.attributes = layoutParams
            // A transparent window background keeps the default window background from showing
            // around the layout.
            window.setBackgroundDrawable(ResourcesCompat.getDrawable(window.context.resources,
                android.R.color.transparent, null))
        }
        val nameEditText = dialog!!.findViewById<AppCompatEditText>(R.id.et_name)
        val bottomTextView = dialog!!.findViewById<TextView>(R.id.tv_msg)
        // Splits at the first dot: photo.backup.jpg gives the name photo and the extension
        // backup.jpg. A name with no dot is kept whole, and the extension text shows as a lone
        // dot.
        val index = mediaBean.file.fileName.indexOf(".")
        val nameText = if (index >= 0) mediaBean.file.fileName.substring(0, index) else mediaBean.file.fileName
        val extensionText = if (index >= 0) mediaBean.file.fileName.substring(index + 1) else ""
        bottomTextView.text = ".$extensionText"
        nameEditText.setText(nameText)
        // Places the cursor at the end of the base name.
        nameEditText.setSelection(nameText.length)
        nameEditText.setSelectAllOnFocus(true)
        val negativeTextView = dialog!!.findViewById<TextView>(R.id.tv_negative)
        negativeTextView.setOnClickListener { dialog?.dismiss(); onActionCallback.onCancel() }
        val positiveTextView = dialog!!.findViewById<TextView>(R.id.tv_positive)
        // Passes the edited base name without the extension and leaves the dialog open.
        positiveTextView.setOnClickListener { onActionCallback.onAction(nameEditText.text.toString()) }
        dialog!!.show()
    }
}
