package obnenia.deletedphotos.recover.deleted.message.ui.view

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import obnenia.deletedphotos.recover.deleted.message.R
import obnenia.deletedphotos.recover.deleted.message.ui.fragment.cleaner.StorageImagesFragment

/**
 * Clicks in a picture cell: the check mark has already flipped the item, so the totals follow it;
 * the picture opens the screen's viewer at that file.
 */
class ImagesItemListener(private val fragment: StorageImagesFragment) : OnItemChildClickListener {
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        when (view.id) {
            R.id.iv_state -> {
                fragment.viewModel.updateItemSelection(fragment.adapter.getItem(position).selected, position)
                fragment.updateSelectionUi()
            }
            R.id.iv_cover -> (fragment.activity as? TransferCallback)?.onResult(position, fragment.adapter.data, fragment.itemCallback)
        }
    }
}
