/*
 * Arranges children as evenly rotated spokes: each gets the same box centered horizontally at the
 * top of the clipped bounds, and drawing turns the canvas per child.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

import android.graphics.Canvas;
import android.graphics.Rect;

public abstract class SpokeDrawable extends SpriteGroupDrawable {

  @Override
  public void drawChildren(Canvas canvas) {
    for (int i = 0; i < getChildCount(); i++) {
      /**
       * 改变坐标系至扇叶的位置，保存旧坐标系
       */
      PropertyKeys spoke = getChildAt(i);
      int saveCount = canvas.save();
      // With 12 children, child 3 turns 3*360/12 = 90 degrees; restoring after each draw keeps
      // rotations from adding up.
      canvas.rotate(
              i * 360 / getChildCount(), getBounds().centerX(), getBounds().centerY());
      spoke.draw(canvas);
      canvas.restoreToCount(saveCount);
    }
  }

  @Override
  public void onBoundsChange(Rect bounds) {
    super.onBoundsChange(bounds);

    bounds = clipSquare(bounds);
    // Width 360 and 12 children give 360*π/3.6/12 ≈ 26, so each spoke box is 52 wide and 52 tall.
    final int size = (int) (bounds.width() * Math.PI / 3.6f / getChildCount());
    final int leftInset = bounds.centerX() - (size);
    final int rightInset = bounds.centerX() + (size);

    for (int i = 0; i < getChildCount(); i++) {
      PropertyKeys spoke = getChildAt(i);

      spoke.setDrawBounds(leftInset, bounds.top, rightInset, bounds.top + (size * 2));
    }
  }
}
