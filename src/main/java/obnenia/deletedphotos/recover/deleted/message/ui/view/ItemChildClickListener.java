package obnenia.deletedphotos.recover.deleted.message.ui.view;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildLongClickListener;

/**
 * A long press on a row's child view; returns true when it was handled.
 */
public interface ItemChildClickListener extends OnItemChildLongClickListener {
    boolean onItemChildClick(BaseQuickAdapter adapter, View view, int position);

    @Override
    default boolean onItemChildLongClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        return onItemChildClick(adapter, view, position);
    }
}
