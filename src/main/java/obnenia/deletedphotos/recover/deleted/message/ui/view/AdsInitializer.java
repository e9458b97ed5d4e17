/*
 * Holds two static values: init keeps the application context, while prepare only raises the
 * prepared flag and ignores its argument.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

import android.content.Context;

/** Starts the ads in the ads process. */
public class AdsInitializer {
    public static Context context;
    public static boolean prepared;

    public static void init(Context context) {
        AdsInitializer.context = context.getApplicationContext();
    }

    public static void prepare(Context context) {
        prepared = true;
    }
}
