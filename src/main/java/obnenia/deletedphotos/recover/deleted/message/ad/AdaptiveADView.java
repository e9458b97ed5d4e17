/*
 * A view extending AdBaseView that calls setupAds from its constructor.
 */
package obnenia.deletedphotos.recover.deleted.message.ad;

import android.content.Context;
import android.util.AttributeSet;

import obnenia.deletedphotos.recover.deleted.message.ui.view.AdBaseView;

public class AdaptiveADView extends AdBaseView {


    public AdaptiveADView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        setupAds();
    }

    /**
     * Because setupAds is final, it cannot be overridden, so the constructor's call never reaches
     * subclass code.
     */
    public final void setupAds() {
    }
}
