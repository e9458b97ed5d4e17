package obnenia.deletedphotos.recover.deleted.message.ui.view

import android.view.View
import obnenia.deletedphotos.recover.deleted.message.adapter.RvChatMsgAdapter

/** A tap on a media message acts as a tap on its row. */
class MediaClickListener(
    private val adapter: RvChatMsgAdapter,
    private val position: Int,
    private val entity: ChatEntity
) : View.OnClickListener {
    override fun onClick(v: View) = ItemClickListener2(adapter, entity, position).onClick(v)
}
