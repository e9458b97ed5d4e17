/*
 * Holds font lookup maps and the AssetManager of the view that owns a drawable callback.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

import android.content.res.AssetManager;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.View;

import java.util.HashMap;
import java.util.Map;

public class FontAssetManager {
  public String fontExtension = ".ttf";
  public final LookupPair<String> lookupKey = new LookupPair<>();
  public final Map<LookupPair<String>, Typeface> fontsByKey = new HashMap<>();
  public final Map<String, Typeface> typefacesByName = new HashMap<>();
  public final AssetManager assets;

  public FontAssetManager(Drawable.Callback callback) {
    // A callback that is not a View has no context to read assets from, so a warning is logged and
    // assets stays null.
    if (!(callback instanceof View)) {
      LottieLogger.warning("LottieDrawable must be inside of a view for images to work.");
      this.assets = null;
      return;
    }

    assets = ((View) callback).getContext().getAssets();
  }
}
