/*
 * Bundles the rotation, scale and opacity animations built from a composite transform and
 * registers each one on the layer. Every value change from any of the three is relayed to this
 * object's own listeners. It draws nothing, and setting contents is a no-op.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

import java.util.ArrayList;
import java.util.List;

public class CompositeKeyframeAnimation implements DrawContent, KeyframeAnimation.Listener {
    public final List<KeyframeAnimation.Listener> listeners = new ArrayList<>();
    public final boolean hidden;
    public final int order;
    public final KeyframeAnimation<?, Float> rotationKeyframes;
    public final KeyframeAnimation<?, Float> scaleKeyframes;
    public final KeyframeAnimation<?, Float> opacityKeyframes;

    public CompositeKeyframeAnimation(BaseLayer layer, CompositeTransform compositeTransform) {
        this.hidden = compositeTransform.hidden;
        this.order = compositeTransform.order;

        rotationKeyframes = compositeTransform.rotation.createAnimation();
        scaleKeyframes = compositeTransform.scale.createAnimation();
        opacityKeyframes = compositeTransform.opacity.createAnimation();

        layer.addAnimation(rotationKeyframes);
        layer.addAnimation(scaleKeyframes);
        layer.addAnimation(opacityKeyframes);

        // Registering this object on all three animations means each changed animation produces
        // one notification to the listeners below.
        rotationKeyframes.listeners.add(this);
        scaleKeyframes.listeners.add(this);
        opacityKeyframes.listeners.add(this);
    }

    @Override
    public void setContents(List<DrawContent> contentsBefore, List<DrawContent> contentsAfter) {
        // pass
    }

    @Override
    public void onValueChanged() {
        // The loop is indexed over the live list, so listeners added during notification are
        // reached too.
        for (int i = 0; i < listeners.size(); i++) {
            listeners.get(i).onValueChanged();
        }
    }
}
