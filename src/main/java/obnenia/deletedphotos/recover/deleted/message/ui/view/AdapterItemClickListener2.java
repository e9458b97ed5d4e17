/*
 * Interface for a callback that receives the quick adapter, the clicked view and the item position
 * on an item click.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;

public interface AdapterItemClickListener2 {

   void onItemClick(@NonNull BaseQuickAdapter<?, ?> quickAdapter, @NonNull View view, int position);
}
