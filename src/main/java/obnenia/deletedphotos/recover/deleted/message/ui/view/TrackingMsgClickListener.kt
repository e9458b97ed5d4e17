package obnenia.deletedphotos.recover.deleted.message.ui.view

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import obnenia.deletedphotos.recover.deleted.message.R
import obnenia.deletedphotos.recover.deleted.message.adapter.TrackingMsgAdapter
import obnenia.deletedphotos.recover.deleted.message.databinding.ActivityTrackingMsgBinding
import obnenia.deletedphotos.recover.deleted.message.ui.activity.AbsTrackingMsgActivity

class TrackingMsgClickListener(private val mActivity: AbsTrackingMsgActivity) : OnItemChildClickListener {
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        if (view.id == R.id.v_select_btn) {
            val msg = adapter.data[position] as SelectableMsg
            val selected = msg.selected
            msg.selected = !selected
            val adapter2: TrackingMsgAdapter = mActivity.adapter
            // lastPosition holds the selected count: plus one on select, minus one on deselect,
            // never below zero.
            var lastPosition = adapter2.lastPosition
            if (msg.selected) lastPosition++ else lastPosition--
            if (lastPosition < 0) lastPosition = 0
            adapter2.lastPosition = lastPosition
            // The payload reaches onBindViewHolder so this row can be partly rebound.
            adapter2.notifyItemChanged(position, 1)
            (mActivity.binding as ActivityTrackingMsgBinding).selectedCountText.text = mActivity.getString(R.string.msg_selected_count, adapter2.lastPosition)
            // The select-all button shows selected once the count reaches the activity's total.
            val isAllSelected = adapter2.lastPosition >= mActivity.getTotalCount()
            (mActivity.binding as ActivityTrackingMsgBinding).selectorButton.isSelected = isAllSelected
        }
    }
}
