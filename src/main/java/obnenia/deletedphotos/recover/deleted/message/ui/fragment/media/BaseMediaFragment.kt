package obnenia.deletedphotos.recover.deleted.message.ui.fragment.media

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import java.io.File
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import obnenia.deletedphotos.recover.deleted.message.R
import obnenia.deletedphotos.recover.deleted.message.adapter.BaseMediaAdapter
import obnenia.deletedphotos.recover.deleted.message.databinding.FragmentPhotoBinding
import obnenia.deletedphotos.recover.deleted.message.ui.abtest.planb.MediaPlanAFragment
import obnenia.deletedphotos.recover.deleted.message.ui.fragment.AbsMediaFragment
import obnenia.deletedphotos.recover.deleted.message.ui.view.ActionListener
import obnenia.deletedphotos.recover.deleted.message.ui.view.ClickUtils
import obnenia.deletedphotos.recover.deleted.message.ui.view.DeleteConfirmListener
import obnenia.deletedphotos.recover.deleted.message.ui.view.MediaBean

/**
 * A page of recovered media: the six tabs of MediaFragment and the all-types list of
 * MediaPlanAFragment. Each shows a FragmentPhotoBinding list of one media type, backed by the
 * parent's MediaViewModel, with a header and a footer row.
 */
abstract class BaseMediaFragment : AbsMediaFragment<FragmentPhotoBinding>() {

    companion object {
        /** No media type. */
        const val NO_TYPE = 0
    }

    /** After a save: redraws the list so the item shows as saved. */
    class SaveCallback(private val fragment: BaseMediaFragment, private val item: MediaBean) : ActionListener {
        override fun onAction(action: String) {
            fragment.getAdapter().notifyDataSetChanged()
        }

        override fun onCancel() = Unit
    }

    /** The parent's view model, so the pages and the parent share selection and unread counts. */
    val viewModel: MediaViewModel by lazy { ViewModelProvider(requireParentFragment()).get(MediaViewModel::class.java) }

    lateinit var headerView: View
    lateinit var footerView: View

    abstract fun getMediaType(): Int

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): FragmentPhotoBinding =
        createViewBinding(inflater, container, savedInstanceState) as FragmentPhotoBinding

    open fun createViewBinding(inflater: LayoutInflater, group: ViewGroup?, bundle: Bundle?): ViewBinding =
        FragmentPhotoBinding.inflate(inflater)

    /** A page overrides one of getAdapter, getMediaAdapter and getBaseAdapter. */
    open fun getAdapter(): BaseQuickAdapter<*, *> = getMediaAdapter()

    open fun getMediaAdapter(): BaseQuickAdapter<*, *> = getBaseAdapter()

    open fun getBaseAdapter(): BaseQuickAdapter<*, *> = throw IllegalStateException("no adapter")

    open fun getLayoutManager(): RecyclerView.LayoutManager? = binding.recyclerView.layoutManager

    /** The delete confirmation text; a page overrides getTitleText or getDeleteConfirmText. */
    open fun getTitleText(): String = getDeleteConfirmText()

    open fun getDeleteConfirmText(): String = getString(R.string.want_delete)

    open fun initView() {
    }

    override fun onFirstResume() {
        // no parent: the list has no layout manager yet, and the adapter wraps its headers in a layout of its own
        headerView = layoutInflater.inflate(R.layout.layout_head_media_file, null, false)
        footerView = layoutInflater.inflate(R.layout.layout_media_footer, null, false)
        initView()
    }

    /** Whether the parent shows this type now, so its files count as read. */
    fun isParentChecked(type: Int): Boolean = when (val parent = parentFragment) {
        is MediaFragment -> parent.isUnreadVisible(type)
        is MediaPlanAFragment -> parent.isUnreadVisible(type)
        else -> false
    }

    /** Asks before the selected files of the type are deleted. */
    fun showDeleteConfirm(type: Int) {
        showActionDialog(getTitleText(), "", getString(R.string.cancel), getString(R.string.delete_upper_case), object : ActionListener {
            override fun onAction(action: String) {
                viewModel.deleteSelectedFiles(type)
            }

            override fun onCancel() = Unit
        })
    }

    /** After the list was loaded again: its files come unselected, so the count starts over. */
    fun postRefreshEvent() {
        viewModel.setSelectedCount(0)
    }

    /** Shows the check boxes of the list; the parent shows its selection bar. */
    fun enterSelectionMode() {
        (getAdapter() as? BaseMediaAdapter)?.selectionMode = true
        getAdapter().notifyDataSetChanged()
        viewModel.setHasSelection(true)
    }

    /** Hides the check boxes again and unselects the files of the given type. */
    fun finishSelection(type: Int) {
        (getAdapter() as? BaseMediaAdapter)?.selectionMode = false
        viewModel.select(type, false)
        getAdapter().notifyDataSetChanged()
    }

    /** Saves the item alone to Downloads (the selection stays as it is), then tells the callback. */
    fun saveMedia(item: MediaBean, callback: ActionListener) {
        viewModel.downloadMediaBean(item, getMediaType())
        callback.onAction("")
    }

    /** The row's menu: save, share or delete the file; the listener hears which. */
    fun showMoreMenu(anchor: View, position: Int, listener: DeleteConfirmListener) {
        val item = getAdapter().data[position] as MediaBean
        val menu = layoutInflater.inflate(R.layout.layout_media_more_menu, null, false)
        val popup = PopupWindow(menu, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
        menu.findViewById<View>(R.id.view_item_download).setOnClickListener {
            popup.dismiss()
            saveMedia(item, SaveCallback(this, item))
            listener.onConfirm()
        }
        menu.findViewById<View>(R.id.view_item_share).setOnClickListener {
            popup.dismiss()
            ClickUtils.shareFiles(requireContext(), arrayListOf(ClickUtils.getFileUri(requireContext(), File(item.file.absolutePath))))
            listener.onCancel()
        }
        menu.findViewById<View>(R.id.view_item_delete).setOnClickListener {
            popup.dismiss()
            viewModel.deleteMediaBean(item, getMediaType())
            listener.onDelete()
        }
        popup.showAsDropDown(anchor)
    }
}
