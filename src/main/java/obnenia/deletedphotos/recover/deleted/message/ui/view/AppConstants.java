package obnenia.deletedphotos.recover.deleted.message.ui.view;

/** App-wide constants and the few process-wide values the screens share. */
public final class AppConstants {
    private AppConstants() {
    }

    /** The chat apps the app can monitor; the index is the app type stored with each message. */
    public static final String[] PACKAGES = {"com.whatsapp", "com.whatsapp.w4b", "com.gbwhatsapp", "com.instagram.android"};

    public static final String[] packageNames = PACKAGES;

    public static final String[] DEFAULT_PACKAGES = PACKAGES;

    public static final String[] PACKAGE_NAMES = PACKAGES;

    public static final String[] APP_TITLES = {"WhatsApp", "WhatsApp Business", "GB WhatsApp", "Instagram"};

    /** The WhatsApp variants: their notifications carry a tag per chat and their media sit in a WhatsApp folder. */
    public static final String[] SUPPORTED_APPS = {"com.whatsapp", "com.whatsapp.w4b", "com.gbwhatsapp"};

    public static final int[] APP_TYPES = {0, 1, 2, 3};

    /** The app shown on the main screen (pref current_position) with its title and icon. */
    public static int currentPosition;

    public static String currentTitle;

    public static int currentIcon;

    public static final String[] tabTitles = APP_TITLES;

    public static final int[] tabIcons = {obnenia.deletedphotos.recover.deleted.message.R.drawable.ic_whatapp,
            obnenia.deletedphotos.recover.deleted.message.R.drawable.ic_wa4b,
            obnenia.deletedphotos.recover.deleted.message.R.drawable.ic_gb_wa,
            obnenia.deletedphotos.recover.deleted.message.R.drawable.ic_instagram};

    /** How many times the splash has counted towards the interstitial limit (pref PREF_INTERAD_LIMITED_COUNTER). */
    public static int interAdCounter;

    /** The status tab's badge count and when the status tab was last opened (prefs STATUS_UNREAD_COUNT, STATUS_LSAT_READ_TIME). */
    public static int statusUnreadCount;

    public static long statusLastReadTime;

    /** Set while a media scan runs; switching the app type then shows the wait dialog instead of a second scan. */
    public static final java.util.concurrent.atomic.AtomicBoolean scanning = new java.util.concurrent.atomic.AtomicBoolean(false);
}
