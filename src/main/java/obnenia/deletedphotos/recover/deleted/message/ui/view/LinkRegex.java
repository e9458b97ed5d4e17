package obnenia.deletedphotos.recover.deleted.message.ui.view;

import android.util.Patterns;

import java.util.regex.Pattern;

/** What counts as a link in a message: a web address. */
public final class LinkRegex {
    public static final Pattern PATTERN = Patterns.WEB_URL;
}
