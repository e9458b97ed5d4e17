package obnenia.deletedphotos.recover.deleted.message.ui.view

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.Window

/**
 * Constructed with a null context. The shared flag starts false.
 */
open class BaseDialog : Dialog {

    protected constructor() : super(null as Context?)

    /** A dialog showing the builder's layout without a title; the layout's view goes to DialogViews.contentView. */
    constructor(builder: AppDialogBuilder) : super(builder.context) {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        val view = LayoutInflater.from(builder.context).inflate(builder.layoutId, null)
        setContentView(view)
        DialogViews.contentView = view
    }

    class AppDialogBuilder(val context: Context, val layoutId: Int)

    companion object {
        @JvmField
        var enabled = false
    }

}
