package obnenia.deletedphotos.recover.deleted.message.ui.view

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import obnenia.deletedphotos.recover.deleted.message.ui.fragment.FileDetailsDialogFragment

/** A tap on a page of the details dialog: the opener previews that file. */
class ItemClickListener(private val fragment: FileDetailsDialogFragment<*>) : OnItemChildClickListener {
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        fragment.fileOperationCallback?.onItemPreview(position, fragment.items[position])
    }
}
