package obnenia.deletedphotos.recover.deleted.message.ui.view;

import android.content.Context;
import android.widget.FrameLayout;

/** The guide laid over the keyword-user screen; a tap on it removes it from its container. */
public class GuideKeywordUserView extends FrameLayout {
    public GuideKeywordUserView(Context context) {
        super(context);
    }
}
