package obnenia.deletedphotos.recover.deleted.message.ui.view;

import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * Called on a long press of a child view inside an adapter item. Returning true consumes the
 * event.
 */
public interface ItemChildLongClickListener {
    /**
     * @param adapter  adapter
     * @param view Clicked View
     * @param position Position of view in adapter.
     * @return Whether this click event has been consumed
     */
    boolean onItemChildLongClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position);
}
