/*
 * Routes taps in the download station's saved-file lists to the owning fragment.
 * DownloadItemListener implements all four adapter listener interfaces and chooses by the
 * adapter's edit mode. The per-type subclasses override nothing except the music one, which adds
 * its control button and a menu callback. The voice-message list uses its own long-press listener,
 * which reads selection mode from audioAdapter.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemChildLongClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.listener.OnItemLongClickListener
import obnenia.deletedphotos.recover.deleted.message.R
import obnenia.deletedphotos.recover.deleted.message.adapter.BaseDownloadAdapter
import obnenia.deletedphotos.recover.deleted.message.ui.activity.DownloadStationActivity
import obnenia.deletedphotos.recover.deleted.message.ui.fragment.download.BaseDownloadFragment
import obnenia.deletedphotos.recover.deleted.message.ui.fragment.download.DownloadAudioFragment
import obnenia.deletedphotos.recover.deleted.message.ui.fragment.download.DownloadDocsFragment
import obnenia.deletedphotos.recover.deleted.message.ui.fragment.download.DownloadMusicFragment
import obnenia.deletedphotos.recover.deleted.message.ui.fragment.download.DownloadPhotoFragment
import obnenia.deletedphotos.recover.deleted.message.ui.fragment.download.DownloadStickerFragment
import obnenia.deletedphotos.recover.deleted.message.ui.fragment.download.DownloadVideoFragment

/**
 * Taps on a saved file: outside selection a tap opens the file's details and a long press starts
 * selection with that file checked; in selection a tap checks or unchecks it. The more button
 * opens the rename/share/delete menu.
 */
open class DownloadItemListener(val fragment: BaseDownloadFragment<*, *>) : OnItemClickListener,
    OnItemLongClickListener, OnItemChildClickListener, OnItemChildLongClickListener {

    /**
     * Edit mode is read from the adapter. An adapter that is not a BaseDownloadAdapter counts as
     * not editing, so its taps open details.
     */
    private fun inEditMode() = (fragment.getAdapter() as? BaseDownloadAdapter<*, *>)?.editMode == true

    /**
     * Passed to showMoreMenu. It is null here, and the music subclass supplies a
     * DownloadMusicListener.
     */
    open fun menuCallback(): DeleteConfirmListener? = null

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        if (inEditMode()) {
            fragment.toggleItemSelection(position)
        } else {
            (fragment.requireActivity() as DownloadStationActivity).showFileDetails(position, fragment.getMediaType())
        }
    }

    override fun onItemLongClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int): Boolean {
        if (!inEditMode()) {
            // Select mode is switched on before the pressed row is toggled. A full redraw then
            // shows every row in the new mode.
            fragment.getViewModel().setHasSelection(true)
            fragment.setSelectMode(true)
            fragment.toggleItemSelection(position)
            adapter.notifyDataSetChanged()
        }
        // Returning true consumes the long press, even in edit mode, so no click follows it.
        return true
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        when (view.id) {
            // The more menu opens only outside edit mode; tapping it while selecting does nothing.
            R.id.iv_more, R.id.iv_more_2 -> if (!inEditMode()) fragment.showMoreMenu(view, position, menuCallback())
            // The photo/video adapter has already flipped the item; only the count follows it.
            R.id.iv_cover -> if (inEditMode()) {
                // Example: with 3 items checked, a cover tap that just checked its item gives 4,
                // and one that unchecked it gives 2.
                val count = fragment.getViewModel().getSelectedCount()
                fragment.getViewModel().setSelectedCount(if ((adapter.data[position] as MediaBean).isSelected) count + 1 else count - 1)
            } else onItemClick(adapter, view, position)
            else -> onItemClick(adapter, view, position)
        }
    }

    /**
     * A long press on a child view acts as a long press on its row.
     */
    override fun onItemChildLongClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) =
        onItemLongClick(adapter, view, position)
}

/**
 * Per-list names for the same behaviour; each passes its fragment through unchanged.
 */
class DocsItemClickListener(fragment: DownloadDocsFragment) : DownloadItemListener(fragment)
class DocsItemLongClickListener(fragment: DownloadDocsFragment) : DownloadItemListener(fragment)
class DocsItemChildClickListener(fragment: DownloadDocsFragment) : DownloadItemListener(fragment)
class PhotoItemChildClickListener(fragment: DownloadPhotoFragment) : DownloadItemListener(fragment)
class PhotoItemLongClickListener(fragment: DownloadPhotoFragment) : DownloadItemListener(fragment)
class VideoItemChildClickListener(fragment: DownloadVideoFragment) : DownloadItemListener(fragment)
class VideoItemLongClickListener(fragment: DownloadVideoFragment) : DownloadItemListener(fragment)
class StickerItemChildClickListener(fragment: DownloadStickerFragment) : DownloadItemListener(fragment)
class StickerItemClickListener(fragment: DownloadStickerFragment) : DownloadItemListener(fragment)
class MusicItemClickListener(fragment: DownloadMusicFragment) : DownloadItemListener(fragment)
class MusicItemLongClickListener(fragment: DownloadMusicFragment) : DownloadItemListener(fragment)

/** The music list's buttons: play/pause, the more menu (which first lets the player go), the cover. */
class MusicItemChildClickListener(private val music: DownloadMusicFragment) : DownloadItemListener(music) {
    override fun menuCallback() = DownloadMusicListener(music)

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // cb_ctrl goes to lifecycleHelper.toggleSelection with the position, whether or not
        // editing. Every other child uses the base routing.
        if (view.id == R.id.cb_ctrl) music.lifecycleHelper.toggleSelection(position)
        else super.onItemChildClick(adapter, view, position)
    }
}

/** A long press on a saved voice message starts selection with it checked. */
class DownloadAudioLongClickListener(private val audio: DownloadAudioFragment) : OnItemLongClickListener {
    override fun onItemLongClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int): Boolean {
        // Only a long press outside the adapter's selection mode acts.
        if (!audio.audioAdapter.selectionMode) {
            audio.getViewModel().setHasSelection(true)
            audio.setSelectMode(true)
            (adapter.data[position] as MediaBean).isSelected = true
            // The count is set straight to 1 for the item just checked, not derived from a toggle
            // as in the base listener.
            audio.getViewModel().setSelectedCount(1)
            adapter.notifyDataSetChanged()
        }
        return true
    }
}
