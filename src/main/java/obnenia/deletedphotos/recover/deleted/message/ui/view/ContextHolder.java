/*
 * Lazily created process-wide holder for a context, two int fields, a listener and a text value;
 * getInstance returns the same instance after the first call.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

import android.content.Context;

public class ContextHolder {
    public static ContextHolder instance;
    public Context context;
    public int flagA = 0;
    public int flagB = 0;
    public ContextListener listener = null;
    public String text = null;

    public static ContextHolder getInstance() {
        if (instance == null) {
            instance = new ContextHolder();
        }
        return instance;
    }
}
