/*
 * Click handler that passes the view ID of the binding's vTouchSad view to the owning RateDialog's
 * selectRating, whatever view was clicked.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

import android.view.View;

import obnenia.deletedphotos.recover.deleted.message.databinding.DialogRateBinding;

public final class RateDialogClickListener implements View.OnClickListener {
    public final RateDialog owner;

    public RateDialogClickListener(RateDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        DialogRateBinding binding = this.owner.binding;
        // The "Sad" emoji's touch area.
        this.owner.selectRating(binding.vTouchSad.getId());
    }
}
