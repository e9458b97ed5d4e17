/*
 * Interface that adds nothing to the listener type it extends.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

public interface ProgressListener2 extends ListenerBase {

}
