/*
 * Deferred action holding a host and an event; invoke marks the host transparent only when the
 * event's color matches the string "transparent", then returns g62.a.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

public final class ApplyTransparentBackground extends x92 implements n82 {
    public final Host host;
    public final ActionEvent event;

    @Override
    public Object invoke() {
        Host.setTransparent(this.host, AppUtils.DisplayUtils.matches(this.event.color, "transparent"));
        return g62.a;
    }

    public ApplyTransparentBackground(Host host, ActionEvent actionEvent) {
        super(0);
        this.host = host;
        this.event = actionEvent;
    }
}
