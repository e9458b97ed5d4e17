/*
 * Forwards a tap to the rate dialog's selectRating with the id of the Excellent touch area,
 * whatever view was tapped.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

import android.view.View;

/** The "Excellent" emoji of the rate dialog. */
public final class ExcellentClickListener implements View.OnClickListener {
    private final RateDialog owner;

    public ExcellentClickListener(RateDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        owner.selectRating(owner.binding.vTouchExcellent.getId());
    }
}
