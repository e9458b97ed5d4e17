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
        DialogRateBinding binding = this.owner.mBinding;
        // Always reports the rate button's id, whichever view was clicked, so the owner takes its
        // rate-button path.
        this.owner.onButtonClick(binding.rateButton.getId());
    }
}
