/*
 * Marker interface that only renames ContentListener and adds no members.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

public interface ContentListenerContract extends ContentListener {
}
