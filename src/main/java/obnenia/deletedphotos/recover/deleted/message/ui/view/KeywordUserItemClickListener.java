/*
 * Handles taps on the keyword-user list. In selection mode a tap toggles the item's selected flag
 * and updates the selected-count label; otherwise it opens KeywordMsgActivity for that user and
 * keyword. The adapter is re-read from the activity before each use, so an uninitialised adapter
 * fails with UninitializedPropertyAccessException.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import kotlin.jvm.internal.Intrinsics;

import obnenia.deletedphotos.recover.deleted.message.R;
import obnenia.deletedphotos.recover.deleted.message.adapter.KeywordUserAdapter;
import obnenia.deletedphotos.recover.deleted.message.bean.KeywordUser;
import obnenia.deletedphotos.recover.deleted.message.databinding.ActivityKeywordUserBinding;
import obnenia.deletedphotos.recover.deleted.message.ui.activity.KeywordMsgActivity;
import obnenia.deletedphotos.recover.deleted.message.ui.activity.KeywordUserActivity;

public final class KeywordUserItemClickListener implements AdapterItemClickListener2 {

  @Override public final void onItemClick(BaseQuickAdapter adapter, View view, int i) {
    KeywordUserActivity activity = this.activity;
    Intrinsics.checkNotNullParameter(activity, "this$0");
    // These Kotlin null checks throw immediately on a null argument instead of failing later.
    Intrinsics.checkNotNullParameter(adapter, "<anonymous parameter 0>");
    Intrinsics.checkNotNullParameter(view, "<anonymous parameter 1>");
    BaseQuickAdapter baseQuickAdapter = activity.adapter;
    if (baseQuickAdapter == null) {
      Intrinsics.throwUninitializedPropertyAccessException("adapter");
      throw null;
    }
    // Position i indexes the adapter's data list directly, and each entry must be a
    // KeywordUserItem.
    final KeywordUserItem item = (KeywordUserItem)baseQuickAdapter.getData().get(i);
    KeywordUserAdapter keywordAdapter = activity.adapter;
    if (keywordAdapter == null) {
      Intrinsics.throwUninitializedPropertyAccessException("adapter");
      throw null;
    }
    if (keywordAdapter.selectionMode) {
      item.selected = !item.selected;
      // Passing a payload lets the adapter rebind only part of the changed row instead of
      // redrawing it fully.
      keywordAdapter.notifyItemChanged(i, Integer.valueOf(2));
      // lastPosition acts as the selected-item count: selecting a third item after two raises it
      // from 2 to 3, and deselecting lowers it again.
      if (item.selected) {
        keywordAdapter = activity.adapter;
        if (keywordAdapter == null) {
          Intrinsics.throwUninitializedPropertyAccessException("adapter");
          throw null;
        }
        keywordAdapter.lastPosition++;
      } else {
        keywordAdapter = activity.adapter;
        if (keywordAdapter == null) {
          Intrinsics.throwUninitializedPropertyAccessException("adapter");
          throw null;
        }
        keywordAdapter.lastPosition--;
      }
      TextView textView = ((ActivityKeywordUserBinding)activity.getBinding()).tvSelected;
      KeywordUserAdapter countAdapter = activity.adapter;
      if (countAdapter == null) {
        Intrinsics.throwUninitializedPropertyAccessException("adapter");
        throw null;
      }
      // The label shows the updated count through the msg_selected_count format string.
      String string = activity.getString(R.string.msg_selected_count, new Object[]{
          countAdapter.lastPosition
      });
      textView.setText(string);
      return;
    }
    KeywordUser keywordUser = item.keywordUser;
    String keyword = activity.keyword;
    // A null keyword throws NullPointerException before any Intent is built.
    Intrinsics.checkNotNull(keyword);
    long keywordId = activity.keywordId;
    Intrinsics.checkNotNullParameter(activity, "context");
    Intrinsics.checkNotNullParameter(keywordUser, "keywordUser");
    Intrinsics.checkNotNullParameter(keyword, "keyword");
    Intent intent = new Intent(activity, KeywordMsgActivity.class);
    Bundle bundle = new Bundle();
    bundle.putParcelable("KEY_KEYWORD_USER", keywordUser);
    bundle.putString("KEY_KEYWORD", keyword);
    // The keyword id is added as a direct extra, and putExtras then adds the bundle's keys
    // alongside it.
    intent.putExtra("KEYWORD_ID", keywordId);
    intent.putExtras(bundle);
    // Request code 1 identifies this launch when its result returns to the activity.
    activity.startActivityForResult(intent, 1);
  }

  public KeywordUserItemClickListener(KeywordUserActivity keywordUserActivity) {
    this.activity = keywordUserActivity;
  }

  public final KeywordUserActivity activity;
}
