/*
 * Marker interface that extends BaseMarker and adds no members.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

public interface SubtypeMarker extends BaseMarker {
}
