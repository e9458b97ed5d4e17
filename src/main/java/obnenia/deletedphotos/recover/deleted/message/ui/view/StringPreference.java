/*
 * Stores and reads a String under the base preference's key. apply saves asynchronously, and
 * getValue returns null when nothing is stored.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

import android.content.SharedPreferences;

public final class StringPreference extends Preference {
    public StringPreference(SharedPreferences sharedPreferences, String name) {
        super(sharedPreferences, name);
    }

    public final void setValue(String value) {
        this.preferences.edit().putString(this.key,value).apply();
    }

    public final String getValue() {
        return this.preferences.getString(this.key,null);
    }
}
