/*
 * Single-method listener that receives an ActionEvent on each change.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

public interface TextSizeListener {
    void onChanged(ActionEvent event);
}
