package obnenia.deletedphotos.recover.deleted.message.ui.view;

import obnenia.deletedphotos.recover.deleted.message.R;

/** The attribute sets of the app's custom views (res/values/attrs.xml), in the index order their code reads. */
public final class StyleableAttrs {
    private StyleableAttrs() {
    }

    public static final int[] DrawerItemView = R.styleable.DrawerItemView;

    public static final int[] GuideView = R.styleable.GuideView;

    public static final int[] GuideIndicatorView = R.styleable.GuideIndicatorView;
    /** 0 image, 1 show the spinner, 2 title. */
    public static final int[] CleanerItemView = {R.attr.ciImage, R.attr.ciShowSpinKit, R.attr.ciTitle};
    /** 0 texture, 1 tint colour, 2 clip to the background, 3 tint the texture. */
    public static final int[] ClipTextureTextView = {R.attr.ctvDrawable, R.attr.ctvTint, R.attr.ctvUseClip, R.attr.ctvUseTint};
}
