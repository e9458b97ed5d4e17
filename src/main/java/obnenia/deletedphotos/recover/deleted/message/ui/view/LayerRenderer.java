/*
 * Renderable that can report its bounds into a RectF under a Matrix and draw itself on a Canvas.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;

public interface LayerRenderer extends Renderable {
    void applyBounds(RectF rectF, Matrix matrix, boolean z);

    void drawContent(Canvas canvas, Matrix matrix, int i);
}
