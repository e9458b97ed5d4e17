/*
 * Handles the delete button on the keyword user screen. It reads the adapter's count and, if that
 * count is positive, builds a singular or plural message. It then opens the delete-all dialog with
 * a callback that deletes the selected users. Nothing happens when the count is zero or below.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import obnenia.deletedphotos.recover.deleted.message.R;
import obnenia.deletedphotos.recover.deleted.message.adapter.KeywordUserAdapter;
import obnenia.deletedphotos.recover.deleted.message.ui.activity.KeywordUserActivity;

/**
 * Asks for confirmation before deleting the contacts selected in the adapter.
 */
public final class DeleteContactsClickListener implements View.OnClickListener {

    public final KeywordUserActivity activity;

    public DeleteContactsClickListener(KeywordUserActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View it) {
        KeywordUserActivity activity = this.activity;
        KeywordUserAdapter adapter = activity.adapter;
        // The adapter is a late-initialized property; reaching this before it is set throws an
        // uninitialized-property error instead of a null access.
        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
        int selectedCount = adapter.lastPosition;
        if (selectedCount > 0) {
            String message;
            // For example, a count of 3 uses the plural string with 3 filled in, while a count of
            // 1 uses the single-contact string.
            if (selectedCount > 1) {
                message = activity.getString(R.string.delete_multi_contacts, Integer.valueOf(selectedCount));
            } else {
                message = activity.getString(R.string.delete_single_contact, Integer.valueOf(selectedCount));
            }
            DeleteSelectedUsersCallback callback = new DeleteSelectedUsersCallback(activity);
            KeywordUserAdapter currentAdapter = activity.adapter;
            if (currentAdapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("adapter");
                throw null;
            }
            DeleteAllDialog.showDeleteAll(activity, callback, currentAdapter.lastPosition, message);
        }
    }
}
