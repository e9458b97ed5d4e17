/*
 * Editor action handler for the chat search bar: on the search action it hides the keyboard,
 * clears focus from the search field and jumps to the search result.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

import android.view.KeyEvent;
import android.widget.TextView;

import obnenia.deletedphotos.recover.deleted.message.databinding.ActivityChatMsgBinding;
import obnenia.deletedphotos.recover.deleted.message.ui.activity.ChatMsgActivity;

public final class SearchEditorActionListener implements TextView.OnEditorActionListener {
    public final ChatMsgActivity activity;

    public SearchEditorActionListener(ChatMsgActivity chatMsgActivity) {
        this.activity = chatMsgActivity;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        ChatMsgActivity activity = this.activity;
        boolean active = ChatMsgActivity.isActive;
        // Throws at once if the stored activity is null.
        Intrinsics.checkNotNullParameter(activity, "");
        // 3 == EditorInfo.IME_ACTION_SEARCH
        if (actionId == 3) {
            AppUtils.AppPrefs.hideKeyboard(activity);
            ((ActivityChatMsgBinding) activity.getBinding()).etSearchBar.clearFocus();
            activity.jumpToSearchResult(true);
        }
        // Returning false leaves every action, search included, unconsumed, so the editor's own
        // handling still runs after this one.
        return false;
    }
}
