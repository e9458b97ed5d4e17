/*
 * Adds nothing to AdLoaderBase and only forwards an AdKey and a boolean flag to the base
 * constructor.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

public class FlaggedWrapper extends AdLoaderBase {

    public FlaggedWrapper(AdKey adKey, boolean flag) {
        super(adKey, flag);
    }

}
