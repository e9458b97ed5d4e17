package obnenia.deletedphotos.recover.deleted.message.ui.view;

import android.view.View;

/**
 * Click listener that tells its PhotoViewer to show the delete dialog, whichever view was clicked.
 */
public final class ViewerClickListener implements View.OnClickListener {
    public final PhotoViewer viewer;

    public ViewerClickListener(PhotoViewer viewer) {
        this.viewer = viewer;
    }

    @Override
    public final void onClick(View view) {
        PhotoViewer viewer = this.viewer;
        viewer.showDeleteDialog();
    }
}
