/*
 * Immutable holder for a label string with its measured width and height.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

public class LabelMetrics {
  public final String label;
  public final float height;
  public final float width;
  
  /**
   * The constructor takes width before height, unlike the field order.
   */
  public LabelMetrics(String label, float width, float height) {
    this.label = label;
    this.height = height;
    this.width = width;
  }
}
