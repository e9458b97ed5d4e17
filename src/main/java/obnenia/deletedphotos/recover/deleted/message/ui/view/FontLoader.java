/*
 * Loads typefaces from the app's fonts asset folder and caches them by path in one process-wide
 * map, with every read and write synchronized on that map.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

import android.content.Context;
import android.graphics.Typeface;

import androidx.collection.SimpleArrayMap;

/**
 * Simple font loader.
 */
public class FontLoader {

    public static final SimpleArrayMap<String, Typeface> fontCache = new SimpleArrayMap<>();

    public static Typeface loadTypeface(Context context, String fontPath) {
        synchronized (fontCache) {
            // Only successful loads are cached; a failure returns null, and the next call for that
            // path tries the asset again.
            if (!fontCache.containsKey(fontPath)) {
                try {
                    // Create and cache the font.
                    Typeface typeface = Typeface.createFromAsset(context.getAssets(),
                            String.format("fonts/%s", fontPath));
                    fontCache.put(fontPath, typeface);
                    return typeface;
                } catch (RuntimeException ignored) {
                    return null;
                }
            } else {
                // Later calls for a path return the same cached Typeface instance.
                return fontCache.get(fontPath);
            }
        }
    }
}
