/*
 * Single no-argument callback that is run when an action happens.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

public interface ActionCallback {
    void onAction();
}
