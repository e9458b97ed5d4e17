/*
 * Marker interface that adds no members to the callback type it extends.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

public interface CompositeEventListener extends EventCallback {


}
