/*
 * An empty interface with no members; implementing it only tags a type.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

public interface Marker {}
