/*
 * Hands a tap on the NotBad emoji to the rate dialog, passing that emoji's touch-view id to
 * selectRating as the chosen rating.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

import android.view.View;

/** The "NotBad" emoji of the rate dialog. */
public final class NotBadClickListener implements View.OnClickListener {
    private final RateDialog owner;

    public NotBadClickListener(RateDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        owner.selectRating(owner.binding.vTouchNotBad.getId());
    }
}
