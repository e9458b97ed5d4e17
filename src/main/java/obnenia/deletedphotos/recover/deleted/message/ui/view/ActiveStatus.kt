/*
 * Singleton JobState whose only behavior is printing itself as Active.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view

public object ActiveStatus : JobState {
    override fun toString(): String = "Active"
}
