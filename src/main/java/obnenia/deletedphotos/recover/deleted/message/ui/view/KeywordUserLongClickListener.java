/*
 * Handles a long press on a child view of a row in the keyword user list by switching the screen
 * into multi-select mode, with the pressed row already selected. It reads the adapter and view
 * binding from the activity it was built with. It then turns on the adapter's selection flag,
 * marks the row, swaps the header views, sets the selected-count text and asks the adapter to
 * redraw. If selection mode is already on, nothing changes. The press is reported as handled in
 * both cases.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import kotlin.jvm.internal.Intrinsics;

import obnenia.deletedphotos.recover.deleted.message.R;
import obnenia.deletedphotos.recover.deleted.message.adapter.KeywordUserAdapter;
import obnenia.deletedphotos.recover.deleted.message.databinding.ActivityKeywordUserBinding;
import obnenia.deletedphotos.recover.deleted.message.ui.activity.KeywordUserActivity;

public final class KeywordUserLongClickListener implements ItemChildLongClickListener {

    @Override
    public final boolean onItemChildLongClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        // Every adapter read below goes through the same null check. A null adapter makes
        // throwUninitializedPropertyAccessException throw UninitializedPropertyAccessException
        // naming it, so the throw null that follows is not reached.
        KeywordUserActivity keywordUserActivity = this.activity;
        Intrinsics.checkNotNullParameter(keywordUserActivity, "this$0");
        Intrinsics.checkNotNullParameter(baseQuickAdapter, "<anonymous parameter 0>");
        Intrinsics.checkNotNullParameter(view, "view");
        KeywordUserAdapter keywordUserAdapter = keywordUserActivity.adapter;
        if (keywordUserAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        } else if (!keywordUserAdapter.selectionMode) {
            // The 8 and 0 below are View.GONE and View.VISIBLE: the name text is removed from the
            // layout and the editing group is shown.
            keywordUserAdapter.lastPosition = 0;
            ((ActivityKeywordUserBinding) keywordUserActivity.getBinding()).tvName.setVisibility(8);
            ((ActivityKeywordUserBinding) keywordUserActivity.getBinding()).gpEditing.setVisibility(0);
            KeywordUserAdapter keywordUserAdapter2 = keywordUserActivity.adapter;
            if (keywordUserAdapter2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("adapter");
                throw null;
            }
            keywordUserAdapter2.selectionMode = true;
            keywordUserAdapter2.getData().get(position).selected = true;
            KeywordUserAdapter keywordUserAdapter3 = keywordUserActivity.adapter;
            if (keywordUserAdapter3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("adapter");
                throw null;
            }
            // lastPosition is what the count text shows. It ends at 1 because exactly one row has
            // just been marked, so tvSelected shows msg_selected_count formatted with 1.
            keywordUserAdapter3.lastPosition = 1;
            TextView subtitleText = ((ActivityKeywordUserBinding) keywordUserActivity.getBinding()).tvSelected;
            KeywordUserAdapter keywordUserAdapter4 = keywordUserActivity.adapter;
            if (keywordUserAdapter4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("adapter");
                throw null;
            }
            subtitleText.setText(keywordUserActivity.getString(R.string.msg_selected_count, new Object[]{Integer.valueOf(keywordUserAdapter4.lastPosition)}));
            KeywordUserAdapter keywordUserAdapter5 = keywordUserActivity.adapter;
            if (keywordUserAdapter5 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("adapter");
                throw null;
            }
            // Redraws all rows rather than only the pressed one, so any row binding that reads
            // selectionMode picks up the change.
            keywordUserAdapter5.notifyDataSetChanged();
        }
        // Returning true consumes the long press even when selection mode was already on and
        // nothing was changed.
        return true;
    }

    public KeywordUserLongClickListener(KeywordUserActivity activity) {
        this.activity = activity;
    }

    public final KeywordUserActivity activity;
}
