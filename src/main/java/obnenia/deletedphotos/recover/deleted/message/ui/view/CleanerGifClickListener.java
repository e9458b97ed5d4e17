/*
 * Click handler for the cleaner screen's GIF entry. If the fragment's view model reports a zero
 * total for type 64, it shows a no-files toast. Otherwise it logs two analytics events and opens
 * the images activity with the GIF folders and filters.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import obnenia.deletedphotos.recover.deleted.message.R;
import obnenia.deletedphotos.recover.deleted.message.ui.activity.ImagesActivity;
import obnenia.deletedphotos.recover.deleted.message.ui.fragment.cleaner.CleanerFragment;

public final  class CleanerGifClickListener implements View.OnClickListener {
	
	public final CleanerFragment fragment;
	
	public CleanerGifClickListener(CleanerFragment fragment) {
		
		
		super();
		this.fragment = fragment;
	}
	
	@Override
	public final void onClick(View v) {
		
		CleanerFragment cleanerFragment = this.fragment;
		int defaultType = CleanerFragment.DEFAULT_TYPE;
		Intrinsics.checkNotNullParameter(cleanerFragment, "this$0");
		// The same 64 is passed to createIntent below, so the count check and the opened list use
		// the same category.
		if(cleanerFragment.getViewModel().getTotal(64) == 0L) {
			ToastUtils.show(R.string.no_files_to_clean);
		} else {
			FragmentActivity activity = cleanerFragment.getActivity();
			// getActivity returns null while the fragment is detached, and then the click is
			// ignored without logging.
			if(activity != null) {
				Analytics.logEvent("cleaner_enter_detail", "gif");
				Analytics.logEvent("enter_gif");
				cleanerFragment.startActivity(ImagesActivity.createIntent(activity,64, AppConstants.GIF_FOLDERS, AppConstants.GIF_FILTERS));
			}
		}
	}
}
