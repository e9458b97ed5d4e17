/*
 * Documents list that shows sent files, not received ones.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.fragment.cleaner

class DocsSentFragment : StorageDocsFragment() {
    override fun isSent(): Boolean {
        return true
    }
}
