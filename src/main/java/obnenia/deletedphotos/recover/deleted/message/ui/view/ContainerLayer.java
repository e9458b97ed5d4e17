/*
 * Makes a layer model's contents drawable as a single layer by wrapping them in a LayerGroup whose
 * parent is this layer. Bounds, drawing and key path lookups are all forwarded to that group.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;

import androidx.annotation.NonNull;

import java.util.Collections;
import java.util.List;

/**
 * A wrapper around a compositionLayer that allows it to be used as a layer.
 */
public class ContainerLayer extends BaseLayer {

  public final LayerGroup compositionLayer;

  public ContainerLayer(AnimationHost animationHost,
      LayerModel layerModel) {
    super(animationHost, layerModel);
    ContainerLayerData containerLayerData = new ContainerLayerData("__container", layerModel.contents,
        false);
    compositionLayer = new LayerGroup(animationHost, this, containerLayerData);
    // The group is given empty lists of contents before and after it.
    compositionLayer.setContents(Collections.emptyList(), Collections.emptyList());
  }

  @Override public void getBounds(RectF outBounds, Matrix parentMatrix, boolean applyParents) {
    super.getBounds(outBounds, parentMatrix, applyParents);
    // Runs after the base class, and measures the group against the inherited boundsMatrix, not
    // parentMatrix.
    compositionLayer.getBounds(outBounds, boundsMatrix, applyParents);
  }

  @Override
  public void draw(@NonNull Canvas canvas, Matrix parentMatrix, int parentAlpha) {
    // Uses parentMatrix directly, without any transform of this layer in between.
    compositionLayer.draw(canvas, parentMatrix, parentAlpha);
  }

  @Override
  public void resolveKeyPath(
      KeyPath keyPath, int depth, List<KeyPath> accumulator, KeyPath currentPartialKeyPath) {
    compositionLayer.resolveKeyPath(keyPath, depth, accumulator, currentPartialKeyPath);
  }
}
