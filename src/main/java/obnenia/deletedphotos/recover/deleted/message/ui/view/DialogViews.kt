package obnenia.deletedphotos.recover.deleted.message.ui.view

import android.view.View

/** The content view of the BaseDialog built last, for its subclass to bind. */
object DialogViews {
    var contentView: View? = null
}
