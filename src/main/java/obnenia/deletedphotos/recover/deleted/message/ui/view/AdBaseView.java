package obnenia.deletedphotos.recover.deleted.message.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** The frame an ad view puts its ad into. */
public class AdBaseView extends FrameLayout {
    public AdBaseView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }
}
