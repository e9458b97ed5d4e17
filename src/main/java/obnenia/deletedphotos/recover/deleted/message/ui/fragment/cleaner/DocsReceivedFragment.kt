/*
 * Documents list that shows received files, not sent ones.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.fragment.cleaner

class DocsReceivedFragment : StorageDocsFragment() {
    override fun isSent(): Boolean {
        return false
    }
}
