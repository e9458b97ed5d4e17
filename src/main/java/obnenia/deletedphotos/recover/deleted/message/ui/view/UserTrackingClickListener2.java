/*
 * Click listener that forwards every click to the fragment's onAddContactClick, whatever view was
 * clicked.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

import android.view.View;

import obnenia.deletedphotos.recover.deleted.message.ui.fragment.UserTrackingFragment;

public final class UserTrackingClickListener2 implements View.OnClickListener {
    public final UserTrackingFragment fragment;
    
    @Override
    public final void onClick(final View view) {
        this.fragment.onAddContactClick();
    }
    
    /**
     * The listener keeps a strong reference to the fragment for as long as it is attached.
     */
    public UserTrackingClickListener2(final UserTrackingFragment fragment) {
        this.fragment = fragment;
    }
}
