/*
 * Deprecated single-method callback that receives a new boolean value.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

@Deprecated
public interface BooleanCallback {

    void onFlagChanged(boolean newValue);

}
