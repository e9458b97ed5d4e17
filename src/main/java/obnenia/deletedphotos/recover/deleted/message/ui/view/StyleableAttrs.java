package obnenia.deletedphotos.recover.deleted.message.ui.view;

import obnenia.deletedphotos.recover.deleted.message.R;

/** Attribute sets of the app's custom views, read by index. */
public final class StyleableAttrs {
    /** 0 image, 1 show the spinner, 2 title. */
    public static final int[] CleanerItemView = {R.attr.ciImage, R.attr.ciShowSpinKit, R.attr.ciTitle};
}
