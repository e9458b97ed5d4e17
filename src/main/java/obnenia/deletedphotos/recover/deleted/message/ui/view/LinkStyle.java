package obnenia.deletedphotos.recover.deleted.message.ui.view;

import android.text.method.LinkMovementMethod;

/** Lets the links of a message's text take taps. */
public final class LinkStyle extends LinkMovementMethod {
    public static final LinkStyle INSTANCE = new LinkStyle();
}
