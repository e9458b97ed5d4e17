package obnenia.deletedphotos.recover.deleted.message.ui.view

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import obnenia.deletedphotos.recover.deleted.message.adapter.RvChatMsgAdapter

/** The row's select button acts as a tap on the message. */
class SelectButtonClickListener(
    private val adapter: RvChatMsgAdapter,
    private val holder: RecyclerView.ViewHolder,
    private val position: Int,
    private val entity: ChatEntity
) : View.OnClickListener {
    override fun onClick(v: View) = ItemClickListener2(adapter, entity, position).onClick(v)
}
