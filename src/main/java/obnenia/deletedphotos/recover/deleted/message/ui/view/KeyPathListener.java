/*
 * Marker interface that only extends KeyPathListenerBase, with no members of its own.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

public  interface  KeyPathListener extends KeyPathListenerBase{
}
