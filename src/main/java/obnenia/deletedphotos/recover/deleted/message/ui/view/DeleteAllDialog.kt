/*
 * Shows a confirmation dialog built from the dialog_delete_all layout, with the given message as
 * its title and its two buttons routed to an optional Listener. showDeleteAll prepares a builder
 * that ignores outside touches and shows a new dialog. The init block sets the width and a
 * transparent background, binds the three text views by hand and wires the click handlers, but
 * only when a window exists.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import obnenia.deletedphotos.recover.deleted.message.R
import obnenia.deletedphotos.recover.deleted.message.databinding.DialogDeleteAllBinding

class DeleteAllDialog(
    context: Context,
    builder: CustomDialog.Builder,
    i: Int,
    message: String,
    listener: Listener?
) : CustomDialog(builder) {

    /**
     * Assigned only in init when the window is non-null, so reading it otherwise throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mBinding: DialogDeleteAllBinding

    interface Listener {
        fun onCancel()

        fun onDelete()
    }

    companion object {
        @JvmStatic
        fun showDeleteAll(context: Context, listener: Listener?, i: Int, message: String) {
            val builder = CustomDialog.Builder(context)
            builder.customView(R.layout.dialog_delete_all, false)
            builder.canceledOnTouchOutside = false
            DeleteAllDialog(context, builder, i, message, listener).show()
        }
    }

    init {
        val window = this@DeleteAllDialog.getWindow()
        if (window != null) {
            val attributes = window.attributes
            if (attributes != null) {
                // About seven ninths of the screen width, so a 1080-pixel screen gives an
                // 840-pixel dialog.
                attributes.width = (context.resources.displayMetrics.widthPixels * 0.7777778f).toInt()
            }
            window.attributes = attributes
            window.setGravity(17)
            window.setBackgroundDrawableResource(android.R.color.transparent)
            // Requires a custom view on the builder, as showDeleteAll sets one; otherwise !!
            // throws.
            val root: View = this.builder.customView!!
            // A missing view throws a NullPointerException that names its resource, so a layout
            // change fails as soon as the dialog is built.
            val firstText: TextView = root.findViewById(R.id.tv_negative)
                ?: throw NullPointerException(
                    "Missing required view with ID: " +
                        root.resources.getResourceName(
                            R.id.tv_negative
                        )
                )
            val secondText: TextView = root.findViewById(R.id.tv_positive)
                ?: throw NullPointerException(
                    "Missing required view with ID: " +
                        root.resources.getResourceName(
                            R.id.tv_positive
                        )
                )
            val tvTitle: TextView = root.findViewById(R.id.tv_title)
                ?: throw NullPointerException(
                    "Missing required view with ID: " +
                        root.resources.getResourceName(
                            R.id.tv_title
                        )
                )
            this.mBinding =
                DialogDeleteAllBinding(root as ConstraintLayout, firstText, secondText, tvTitle)
            tvTitle.text = message
            this.mBinding.tvNegative.setOnClickListener(NegativeClickListener(this, listener))
            this.mBinding.tvPositive.setOnClickListener(PositiveClickListener(this, listener))
        }
    }
}
