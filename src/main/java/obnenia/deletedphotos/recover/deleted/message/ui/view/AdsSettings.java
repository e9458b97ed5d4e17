package obnenia.deletedphotos.recover.deleted.message.ui.view;

import android.os.Bundle;

/** Settings of the ads process (see AdsMessengerService). */
public class AdsSettings {
    /** The settings sent with the latest load message. */
    public static Bundle settingsBundle;
    /** Set in the process that runs AdsMessengerService. */
    public static boolean inAdsProcess = false;
}
