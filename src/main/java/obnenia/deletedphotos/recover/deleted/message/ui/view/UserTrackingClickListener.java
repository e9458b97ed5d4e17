/*
 * Click handler that forwards every click to the user-tracking fragment's add-contact action,
 * without using the clicked view.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import obnenia.deletedphotos.recover.deleted.message.ui.fragment.UserTrackingFragment;

public final  class UserTrackingClickListener implements View.OnClickListener {
	
	public final UserTrackingFragment fragment;
	
	
	public UserTrackingClickListener(UserTrackingFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onClick(View v) {
		
		UserTrackingFragment userTrackingFragment = this.fragment;
		boolean defaultType = UserTrackingFragment.Companion.getNeedsRefresh();
		// This check throws before onAddContactClick if the listener was built with a null
		// fragment.
		Intrinsics.checkNotNullParameter(userTrackingFragment, "this$0");
		userTrackingFragment.onAddContactClick();
	}

}
