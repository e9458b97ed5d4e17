/*
 * Listens for events aimed at one FileImageView and moves and resizes it inside its FrameLayout
 * using the x, y, width and height read from the event payload. With scaleToDensity set, the
 * height is multiplied by the display density and the width follows the drawable's aspect ratio.
 * The position is then shifted back by the new size, so x and y mark the bottom-right corner.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

import android.widget.FrameLayout;

import java.util.Objects;

public class ImagePositionUpdater implements TextSizeListener {
    public final FileImageView view;

    public ImagePositionUpdater(FileImageView view) {
        this.view = view;
    }

    @Override // obnenia.deletedphotos.recover.deleted.message.ui.view.TextSizeListener
    public void onChanged(ActionEvent event) {
        // Events for other views are ignored.
        if (FileImageView.matchesEvent(this.view, event)) {
            FileImageView imageView = this.view;
            Objects.requireNonNull(imageView);
            JsonObjectWrapper payload = event.payload;
            imageView.posX = AppUtils.AppPrefs.getInt(payload, "x");
            imageView.posY = AppUtils.AppPrefs.getInt(payload, "y");
            imageView.width = AppUtils.AppPrefs.getInt(payload, "width");
            imageView.height = AppUtils.AppPrefs.getInt(payload, "height");
            if (imageView.scaleToDensity) {
                float density = Logger.getInstance().getDisplay().getDensity();
                float height = ((float) imageView.height) * density;
                // Height 100 at density 2 gives 200, and with an intrinsic height of 50 the factor
                // is 4. The new height is 50*4=200, an intrinsic width of 30 gives a width of 120,
                // and posX drops by 120.
                float height2 = height / ((float) imageView.getDrawable().getIntrinsicHeight());
                imageView.height = (int) (((float) imageView.getDrawable().getIntrinsicHeight()) * height2);
                imageView.width = (int) (height2 * ((float) imageView.getDrawable().getIntrinsicWidth()));
                imageView.posX -= imageView.width;
                imageView.posY -= imageView.height;
            }
            // The cast needs the view's parent to hand out FrameLayout params, since the margins
            // carry the position.
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) imageView.getLayoutParams();
            layoutParams.setMargins(imageView.posX, imageView.posY, 0, 0);
            layoutParams.width = imageView.width;
            layoutParams.height = imageView.height;
            imageView.setLayoutParams(layoutParams);
        }
    }
}
