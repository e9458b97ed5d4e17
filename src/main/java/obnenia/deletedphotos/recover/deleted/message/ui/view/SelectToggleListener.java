/*
 * Click listener that flips the selected state of one fixed ImageView, whatever view was clicked.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

import android.view.View;
import android.widget.ImageView;

public final class SelectToggleListener implements View.OnClickListener {
    public final ImageView imageView;
    @Override
    public final void onClick(final View view) {
        // Two clicks return the image to its starting state.
        this.imageView.setSelected(!this.imageView.isSelected());
    }
    
    public SelectToggleListener(final ImageView imageView) {
        this.imageView = imageView;
    }
}
