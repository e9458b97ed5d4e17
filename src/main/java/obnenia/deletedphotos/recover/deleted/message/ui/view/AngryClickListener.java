/*
 * Forwards a tap on the angry emoji to the rate dialog, passing the id of its touch view as the
 * chosen rating.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

import android.view.View;

/** The "Angry" emoji of the rate dialog. */
public final class AngryClickListener implements View.OnClickListener {
    private final RateDialog owner;

    public AngryClickListener(RateDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        owner.selectRating(owner.binding.vTouchAngry.getId());
    }
}
