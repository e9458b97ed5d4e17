/*
 * Immutable description of a rectangle shape: its name, animatable position and size, corner
 * radius and reversed flag. When asked for a layer, it builds a RectangleShapeContent and passes
 * this object to it.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

import android.graphics.PointF;

public class RectangleShape implements ContentFactory {
	
	public final String        name;
	public final AnimatableSource<PointF, PointF> position;
	public final AnimatablePoint size;
	public final AnimatableNumber cornerRadius;
	public final boolean       reversed;
	
	public RectangleShape(String name, AnimatableSource<PointF, PointF> position, AnimatablePoint size, AnimatableNumber cornerRadius, boolean reversed) {
		
		this.name = name;
		this.position = position;
		this.size = size;
		this.cornerRadius = cornerRadius;
		this.reversed = reversed;
	}
	
	@Override
	public String toString() {
		
		// The text names only position and size; name, corner radius and the reversed flag are
		// left out.
		StringBuilder builder = AppExtensions.newBuilder("RectangleShape{position=");
		builder.append(position);
		builder.append(", size=");
		builder.append(size);
		builder.append('}');
		return builder.toString();
	}
	
	@Override
	public LayerContent createContent(AnimationHost animationHost, df layer) {
		
		return new RectangleShapeContent(animationHost,layer,this);
	}
	
}
