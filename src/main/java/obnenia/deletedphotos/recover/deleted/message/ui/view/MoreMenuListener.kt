package obnenia.deletedphotos.recover.deleted.message.ui.view

import obnenia.deletedphotos.recover.deleted.message.ui.fragment.media.BaseMediaFragment

/** After a row's menu acted (saved, shared or deleted), the list redraws its rows. */
class MoreMenuListener(private val fragment: BaseMediaFragment) : DeleteConfirmListener {
    override fun onCancel() {
        fragment.getAdapter().notifyDataSetChanged()
    }

    override fun onConfirm() {
        fragment.getAdapter().notifyDataSetChanged()
    }

    override fun onDelete() {
        fragment.getAdapter().notifyDataSetChanged()
    }
}
