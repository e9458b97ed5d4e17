package obnenia.deletedphotos.recover.deleted.message.ui.view;

import android.view.View;

import obnenia.deletedphotos.recover.deleted.message.adapter.RvChatUserAdapter;

/** A long press on a chat row, handed to the adapter's listener: it starts a selection unless one is open. */
public final class ChatUserLongClickListener implements View.OnLongClickListener {
    private final RvChatUserAdapter adapter;
    private final int position;
    private final UserEntity user;

    public ChatUserLongClickListener(RvChatUserAdapter adapter, int position, UserEntity user) {
        this.adapter = adapter;
        this.position = position;
        this.user = user;
    }

    @Override
    public boolean onLongClick(View view) {
        return adapter.getListener() != null && adapter.getListener().onItemLongClick(position, !adapter.getSelectMode(), view, user);
    }
}
