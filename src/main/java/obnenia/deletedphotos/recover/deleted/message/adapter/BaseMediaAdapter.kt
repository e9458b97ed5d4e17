/*
 * Base for grouped media lists built on BaseNodeAdapter. It registers one title provider as
 * full-span and one content provider, then maps each node to an item type: MediaGroup to 1,
 * MediaBean to 2, and anything else to -1. Item providers such as the audio one read selectionMode
 * from their owning adapter at bind time.
 */
package obnenia.deletedphotos.recover.deleted.message.adapter

import com.chad.library.adapter.base.BaseNodeAdapter
import com.chad.library.adapter.base.entity.node.BaseNode
import obnenia.deletedphotos.recover.deleted.message.ui.view.DefaultTitleProvider
import obnenia.deletedphotos.recover.deleted.message.ui.view.MediaGroup
import obnenia.deletedphotos.recover.deleted.message.ui.view.MediaBean
import obnenia.deletedphotos.recover.deleted.message.ui.view.BaseNodeProvider

abstract class BaseMediaAdapter : BaseNodeAdapter {

    /**
     * With only a content provider given, group headers use DefaultTitleProvider.
     */
    constructor(contentProvider: BaseNodeProvider) : this(DefaultTitleProvider(), contentProvider)

    @JvmField var selectionMode = false

    constructor(titleProvider: BaseNodeProvider, contentProvider: BaseNodeProvider) {
        // the title item type (1) spans the full row
        addFullSpanNodeProvider(titleProvider)
        addNodeProvider(contentProvider)
    }

    override fun getItemType(data: List<BaseNode>, position: Int): Int {
        return when (data[position]) {
            is MediaGroup -> 1
            is MediaBean -> 2
            else -> -1
        }
    }

}
