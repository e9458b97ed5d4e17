/*
 * Click handler for the countries screen that swaps the title for search mode. It hides the title
 * group and the search icon, shows the search group, and puts focus on the search bar so typing
 * can begin at once.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import obnenia.deletedphotos.recover.deleted.message.databinding.ActivityCountriesBinding;
import obnenia.deletedphotos.recover.deleted.message.ui.activity.CountriesActivity;

public final class CountriesClickListener implements View.OnClickListener {
    public final CountriesActivity activity;

    public CountriesClickListener(CountriesActivity countriesActivity) {
        this.activity = countriesActivity;
    }

    @Override
    public final void onClick(View view) {
        CountriesActivity countriesActivity = this.activity;
        int i = CountriesActivity.INITIAL_STATE;
        // The visibility values 8 and 0 are View.GONE and View.VISIBLE; GONE also frees the layout
        // space the hidden views took up.
        Intrinsics.checkNotNullParameter(countriesActivity, "this$0");
        ((ActivityCountriesBinding) countriesActivity.getBinding()).gpTitle.setVisibility(8);
        ((ActivityCountriesBinding) countriesActivity.getBinding()).gpSearch.setVisibility(0);
        ((ActivityCountriesBinding) countriesActivity.getBinding()).ivSearch.setVisibility(8);
        ((ActivityCountriesBinding) countriesActivity.getBinding()).searchBar.requestFocus();
    }
}
