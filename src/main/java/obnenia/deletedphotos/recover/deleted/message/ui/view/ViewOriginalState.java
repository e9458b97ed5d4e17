package obnenia.deletedphotos.recover.deleted.message.ui.view;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;

/** What a placeholder view showed before its shimmer, put back when the shimmer stops. */
public class ViewOriginalState {
    public Drawable imageDrawable;
    public Drawable left;
    public Drawable top;
    public Drawable right;
    public Drawable bottom;
    public ColorStateList textColors;
    public Drawable background;
}
