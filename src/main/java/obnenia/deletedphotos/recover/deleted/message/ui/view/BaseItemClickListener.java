package obnenia.deletedphotos.recover.deleted.message.ui.view;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;

/**
 * A tap on a row of the media lists, or on one of its child views: a child tap is handled as a
 * tap with the child view.
 */
public interface BaseItemClickListener extends OnItemClickListener, OnItemChildClickListener {
    @Override
    default void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
    }

    @Override
    default void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        onItemClick(adapter, view, position);
    }
}
