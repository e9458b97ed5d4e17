/*
 * Runnable that refreshes the given fragment's adapter by calling notifyDataSetChanged when it
 * runs.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

import obnenia.deletedphotos.recover.deleted.message.ui.fragment.BaseStatusFragment;

public final class NotifyDataChangedTask implements Runnable {
    public final BaseStatusFragment fragment;
    
    @Override
    public final void run() {
        // The adapter is fetched at run time, so it is the adapter the fragment holds at that
        // moment that gets notified.
        this.fragment.getAdapter().notifyDataSetChanged();
    }
    
    public NotifyDataChangedTask(final BaseStatusFragment fragment) {
        this.fragment = fragment;
    }
}
