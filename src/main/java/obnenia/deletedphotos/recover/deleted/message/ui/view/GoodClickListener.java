/*
 * Sends the Good touch view's id to the dialog's selectRating, so the dialog tells the chosen
 * emoji apart by view id.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

import android.view.View;

/** The "Good" emoji of the rate dialog. */
public final class GoodClickListener implements View.OnClickListener {
    private final RateDialog owner;

    public GoodClickListener(RateDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        owner.selectRating(owner.binding.vTouchGood.getId());
    }
}
