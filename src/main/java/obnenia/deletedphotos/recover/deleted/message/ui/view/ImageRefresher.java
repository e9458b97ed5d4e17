/*
 * Redraws a PhotoView with its own bitmap field, read when run rather than when built, and does
 * nothing if that bitmap is null or recycled.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

import android.graphics.Bitmap;

public final class ImageRefresher implements Runnable {
    public final PhotoView imageView;

    public ImageRefresher(PhotoView photoView) {
        this.imageView = photoView;
    }

    @Override
    public final void run() {
        Bitmap bitmap = this.imageView.bitmap;
        if (bitmap != null && !bitmap.isRecycled()) {
            this.imageView.setImageBitmap(this.imageView.bitmap);
        }
    }
}
