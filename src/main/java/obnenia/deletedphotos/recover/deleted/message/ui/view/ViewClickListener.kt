/*
 * Callback that receives the clicked View through onViewClick.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view

import android.view.View

interface ViewClickListener {
    fun onViewClick(view: View)
}
