/*
 * Callback with a start notice and a method that receives text messages.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

public interface StatusCallback {

    public void  onStart();

    public void onMessage(String message);

}
