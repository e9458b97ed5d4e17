/*
 * Adapts a fixed drawable, URI and scale to the ads library's NativeAd.Image, each getter
 * returning the value passed to the constructor.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.formats.NativeAd;

public class AdImage extends NativeAd.Image {
    public final Drawable drawable;
    public final Uri uri;
    public final double scale;

    public AdImage(Drawable drawable, Uri uri, double scale) {
        this.drawable = drawable;
        this.uri = uri;
        this.scale = scale;
    }

    @Override
    @NonNull
    public Drawable getDrawable() {
        return drawable;
    }

    @Override
    public double getScale() {
        return scale;
    }

    @Override
    @NonNull
    public Uri getUri() {
        return uri;
    }
}
