/*
 * Holds a path shape: a list of curves, a point b and a closed flag.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

import android.graphics.PointF;

import java.util.ArrayList;
import java.util.List;

public class ShapeData {
    public final List<CurveData> curves;
    public PointF b;
    public boolean closed;

    public ShapeData(PointF point, boolean closed, List<CurveData> list) {
        this.b = point;
        this.closed = closed;
        // Copied into a new ArrayList, so later changes to the caller's list do not reach this
        // shape.
        this.curves = new ArrayList(list);
    }

    @Override
    public String toString() {
        StringBuilder builder = StringUtils.newBuilder("ShapeData{numCurves=");
        builder.append(this.curves.size());
        builder.append("closed=");
        return StringUtils.appendAndFinish(builder, this.closed, '}');
    }

    /**
     * Leaves b null and closed false, with an empty curve list.
     */
    public ShapeData() {
        this.curves = new ArrayList();
    }
}
