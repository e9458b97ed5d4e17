/*
 * Pairs a Context with the process-wide AdRegistry instance, fetched once when the holder is
 * built.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

import android.content.Context;

public class AdLoaderHolder {
    public final Context context;
    public final AdRegistry registry = AdRegistry.getInstance();

    public AdLoaderHolder(Context context) {
        this.context = context;
    }
}
