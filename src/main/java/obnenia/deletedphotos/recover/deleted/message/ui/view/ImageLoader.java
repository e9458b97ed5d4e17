package obnenia.deletedphotos.recover.deleted.message.ui.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.widget.ImageView;
import java.io.File;
import java.io.InputStream;

/**
 * Loads a picture into an ImageView: a drawable resource id, or a file path or content:// address decoded scaled down.
 * When the file can't be read, the placeholder shows. Nothing is cached, so every load reads anew.
 */
public class ImageLoader {
    private final Context context;
    private Object model;
    private int placeholderRes;
    private Object signature;

    private ImageLoader(Context context) {
        this.context = context;
    }

    public static ImageLoader with(Context context) {
        return new ImageLoader(context);
    }

    public ImageLoader load(Object model) {
        this.model = model;
        return this;
    }

    public ImageLoader placeholder(int placeholderRes) {
        this.placeholderRes = placeholderRes;
        return this;
    }

    /** No memory cache is kept, so there is nothing to skip. */
    public ImageLoader skipMemoryCache(boolean skip) {
        return this;
    }

    /** The key that tells versions of the same picture apart; with no cache every load is fresh. */
    public ImageLoader signature(Object signature) {
        this.signature = signature;
        return this;
    }

    public void into(ImageView view) {
        if (model instanceof Integer) {
            view.setImageResource((Integer) model);
            return;
        }
        Bitmap bitmap = null;
        if (model instanceof String) {
            String path = (String) model;
            Uri uri = path.startsWith("content:") ? Uri.parse(path) : Uri.fromFile(new File(path));
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = 2;
            try (InputStream in = context.getContentResolver().openInputStream(uri)) {
                bitmap = BitmapFactory.decodeStream(in, null, options);
            } catch (Exception e) {
                // unreadable: the placeholder shows
            }
        }
        if (bitmap != null) {
            view.setImageBitmap(bitmap);
        } else if (placeholderRes != 0) {
            view.setImageResource(placeholderRes);
        }
    }

    public ImageLoader loadPath(String path) {
        return load(path);
    }
}
