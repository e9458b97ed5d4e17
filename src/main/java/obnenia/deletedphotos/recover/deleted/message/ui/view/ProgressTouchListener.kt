package obnenia.deletedphotos.recover.deleted.message.ui.view

import android.view.View

/** The music list's progress bar only shows the position: touches on it are taken and ignored. */
object ProgressTouchListener {
    @JvmField
    val instance = View.OnTouchListener { _, _ -> true }
}
