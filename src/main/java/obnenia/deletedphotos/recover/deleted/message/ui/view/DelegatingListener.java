/*
 * Forwards a text-size change to its controller, but the controller's update runs only when
 * Controller.accepts approves the event for that controller.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

public class DelegatingListener implements TextSizeListener {
    public final Controller presenter;

    public DelegatingListener(Controller controller) {
        this.presenter = controller;
    }

    @Override // obnenia.deletedphotos.recover.deleted.message.ui.view.TextSizeListener
    public void onChanged(ActionEvent actionEvent) {
        if (Controller.accepts(this.presenter, actionEvent)) {
            this.presenter.update();
        }
    }
}
