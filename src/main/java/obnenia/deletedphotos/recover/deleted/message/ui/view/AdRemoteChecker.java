package obnenia.deletedphotos.recover.deleted.message.ui.view;

import android.content.Context;

/**
 * Remote switches of the ads (e.g. "OpenAd_Switch"). No remote config service runs here: a switch reads the
 * value last stored under its key in the app's preferences, else the given default.
 */
public class AdRemoteChecker {
    public boolean isOn(Context context, String switchKey, boolean defaultValue) {
        return context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE).getBoolean(switchKey, defaultValue);
    }
}
