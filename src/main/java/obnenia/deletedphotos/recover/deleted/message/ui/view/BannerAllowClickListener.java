/*
 * Takes the user from the chat list's banner to the system screen where notification listener
 * access is granted.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

import android.content.Intent;
import android.provider.Settings;
import android.view.View;

import obnenia.deletedphotos.recover.deleted.message.ui.fragment.ChatUserFragment;

/** "Allow" of the chat list's permission banner: opens the notification access settings. */
public final class BannerAllowClickListener implements View.OnClickListener {
    private final ChatUserFragment fragment;

    public BannerAllowClickListener(ChatUserFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // A fragment that is not attached would throw on startActivity, so the tap does nothing
        // then.
        if (fragment.getContext() == null) return;
        fragment.startActivity(new Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS));
    }
}
