/*
 * Marker interface with one shared anonymous instance that adds no behaviour.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

public interface NoOpHook {
    NoOpHook INSTANCE = new NoOpHook() {};
}
