package obnenia.deletedphotos.recover.deleted.message.ui.view;

/** Told when a link inside a text is tapped: the link's text and where it stands in the whole text. */
public interface LinkClickListener {
    void openNotificationSettings(CharSequence url, TextRange text, Object notification);
}
