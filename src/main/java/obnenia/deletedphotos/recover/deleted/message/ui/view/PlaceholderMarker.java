/*
 * Empty interface with no methods, usable only as a type tag.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

public interface PlaceholderMarker {
}
