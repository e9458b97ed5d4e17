/*
 * Forwards a tap on one chat row to the adapter's item listener, passing the position and user
 * captured when this listener was built.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

import android.view.View;

import obnenia.deletedphotos.recover.deleted.message.adapter.RvChatUserAdapter;

/** A tap on a chat row, handed to the adapter's listener. */
public final class ChatUserClickListener implements View.OnClickListener {
    private final RvChatUserAdapter adapter;
    private final int position;
    private final UserEntity user;

    public ChatUserClickListener(RvChatUserAdapter adapter, int position, UserEntity user) {
        this.adapter = adapter;
        this.position = position;
        this.user = user;
    }

    @Override
    public void onClick(View view) {
        // The adapter's listener is read at tap time, so one set after binding is still used; with
        // none set, the tap does nothing.
        if (adapter.getListener() != null) adapter.getListener().onItemClick(position, view, user);
    }
}
