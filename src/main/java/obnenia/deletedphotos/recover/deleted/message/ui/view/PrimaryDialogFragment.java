/*
 * Passes an ad key and auto-load flag straight to AdLoaderBase; adds nothing.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

public class PrimaryDialogFragment extends AdLoaderBase {
  public PrimaryDialogFragment(
      AdKey adKey, boolean autoLoadContent) {
    super(adKey, autoLoadContent);
  }

}
