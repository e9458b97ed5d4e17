/*
 * Click handler for the chat user screen that pauses playback through the hosting activity, if
 * that activity implements PlayerControls.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import obnenia.deletedphotos.recover.deleted.message.ui.fragment.ChatUserFragment;

public final class ChatUserClickListener2 implements View.OnClickListener {
    public final ChatUserFragment chatUserFragment;

    @Override
    public final void onClick(View v) {
        ChatUserFragment fragment = chatUserFragment;
        boolean ratePromptPending = ChatUserFragment.ratePromptPending;
        Intrinsics.f(fragment, "this$0");
        FragmentActivity activity = fragment.getActivity();
        // Does nothing when the fragment is detached and has no activity, or when the host cannot
        // pause.
        if (activity == null || !(activity instanceof PlayerControls)) {
            return;
        }
        ((PlayerControls) activity).pause();
    }

    public ChatUserClickListener2(ChatUserFragment chatUserFragment) {
        this.chatUserFragment = chatUserFragment;
    }
}
