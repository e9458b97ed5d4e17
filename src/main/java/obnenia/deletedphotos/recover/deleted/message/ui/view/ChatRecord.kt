package obnenia.deletedphotos.recover.deleted.message.ui.view

import com.chad.library.adapter.base.entity.MultiItemEntity

/** A row of a tracked contact's or keyword user's message list: a DateHeaderItem (type 1) or a SelectableMsg (type 2). */
open class ChatRecord(override val itemType: Int) : MultiItemEntity
