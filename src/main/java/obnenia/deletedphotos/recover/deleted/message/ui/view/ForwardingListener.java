/*
 * Relays text size change events to a Controller, calling update only when Controller.shouldHandle
 * accepts the event for that host.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

public class ForwardingListener implements TextSizeListener {

    public final Controller host;

    public ForwardingListener(Controller instance) {host = instance;}

    @Override
    public void onChanged(ActionEvent event) {
        if (Controller.shouldHandle(host, event)) {
            host.update();
        }
    }}
