package obnenia.deletedphotos.recover.deleted.message.ui.view;

/** A loaded ad of one network. */
public abstract class AdAdapter {
    public abstract AdType getAdType();
}
