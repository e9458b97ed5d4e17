/*
 * Empty marker interface; implementing it adds no behaviour.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

public interface SubtitleMarker {}
