/*
 * Callback contract for a plain dismissal and a result carrying a refresh flag.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view

interface DismissListener {
    fun onDismiss()
    fun onResult(refresh:Boolean)
}
