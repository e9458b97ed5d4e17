package obnenia.deletedphotos.recover.deleted.message.ui.view;

/** Ad formats as {@link BaseAdManager#getAdFormat()} numbers them. */
public class AdFormat {
    public static final int OPEN_AD = 1;
}
