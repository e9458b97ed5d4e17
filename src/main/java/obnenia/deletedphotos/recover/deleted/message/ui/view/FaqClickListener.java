/*
 * Click handler that always passes true to its FaqActivity's updateExpandState, so this handler
 * only ever requests the expanded state.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

import android.view.View;

import obnenia.deletedphotos.recover.deleted.message.ui.activity.FaqActivity;

public final class FaqClickListener implements View.OnClickListener {
    public final FaqActivity activity;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.activity.updateExpandState(true);
    }

    public FaqClickListener(FaqActivity faqActivity) {
        this.activity = faqActivity;
    }
}
