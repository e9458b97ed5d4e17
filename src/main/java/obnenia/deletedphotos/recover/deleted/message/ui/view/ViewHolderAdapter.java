/*
 * LoadError subclass over LoadErrorInfo that only forwards its constructor argument.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

public class ViewHolderAdapter extends LoadError<LoadErrorInfo> {
    public ViewHolderAdapter(LoadErrorInfo info) {
        super(info);
    }
}
