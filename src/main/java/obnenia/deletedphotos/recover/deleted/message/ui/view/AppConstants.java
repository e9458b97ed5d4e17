package obnenia.deletedphotos.recover.deleted.message.ui.view;

import obnenia.deletedphotos.recover.deleted.message.R;

public class AppConstants {
    /** The chat app the user picked: 0 WhatsApp, 1 WhatsApp Business, 2 GBWhatsApp (pref "current_position"). */
    public static int currentAppType = 0;
    public static String currentTitle;
    public static int currentIcon;
    public static final String[] tabTitles = {"WhatsApp", "WhatsApp Business", "GBWhatsApp"};
    public static final int[] tabIcons = {R.drawable.ic_whatapp, R.drawable.ic_wa4b, R.drawable.ic_gb_wa};
}
