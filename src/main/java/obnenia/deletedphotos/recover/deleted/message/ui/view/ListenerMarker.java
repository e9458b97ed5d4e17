/*
 * Empty marker interface with no methods; implementors only tag themselves with it.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

public interface ListenerMarker { }
