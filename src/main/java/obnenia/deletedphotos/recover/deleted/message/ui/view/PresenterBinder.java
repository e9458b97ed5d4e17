/*
 * Text-size listener that passes each change event to Host.handleEvent, paired with an
 * ApplyTransparentBackground action for the same host and event.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

public final class PresenterBinder implements TextSizeListener {
    public final Host host;

    public PresenterBinder(Host host) {
        this.host = host;
    }

    @Override
    public void onChanged(ActionEvent actionEvent) {
        Host host = this.host;
        Host.handleEvent(host, actionEvent, new ApplyTransparentBackground(host, actionEvent));
    }
}
