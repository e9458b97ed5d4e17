/*
 * Generic marker interface with no methods for callback types to implement.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

public interface Callback<T> {}
