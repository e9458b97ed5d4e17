/*
 * Adapts the listener callback to a dispatcher: each changed action is wrapped together with that
 * same dispatcher and posted back to it.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

/**
 * Forwards each action event to the wrapped dispatcher.
 */
public class ActionForwarder implements TextSizeListener {

    public final ActionDispatcher delegate;

    public ActionForwarder(ActionDispatcher delegate) {
        this.delegate = delegate;
    }

    @Override
    public void onChanged(final ActionEvent action) {
        final ActionDispatcher target = this.delegate;
        target.post(new DispatchedAction(action, target));
    }
}
