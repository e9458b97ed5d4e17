/*
 * Marker interface with no members.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

public interface MarkerInterface {
}
