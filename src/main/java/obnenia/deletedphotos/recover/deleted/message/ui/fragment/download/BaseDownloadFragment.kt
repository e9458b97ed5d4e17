/*
 * Shared base for fragments that list downloaded media of one type. They all use one
 * DownloadViewModel, taken from the activity's store, so every such fragment in the activity sees
 * the same model. Subclasses supply the adapter, a media type code and the delete prompt.
 * onFirstResume inflates a footer and subscribes to the model's delete and operation results,
 * handling only events tagged with the subclass's media type. Selection state is split between the
 * adapter's mode flag, each MediaBean's selected flag, and the selection flag and count held in
 * the model.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.fragment.download

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import obnenia.deletedphotos.recover.deleted.message.R
import obnenia.deletedphotos.recover.deleted.message.adapter.BaseDownloadAdapter
import obnenia.deletedphotos.recover.deleted.message.adapter.BaseMediaAdapter
import obnenia.deletedphotos.recover.deleted.message.databinding.FragmentDownloadBinding
import obnenia.deletedphotos.recover.deleted.message.ui.fragment.AbsMediaFragment
import obnenia.deletedphotos.recover.deleted.message.ui.view.ActionListener
import obnenia.deletedphotos.recover.deleted.message.ui.view.AppUtils
import obnenia.deletedphotos.recover.deleted.message.ui.view.ChatListHost
import obnenia.deletedphotos.recover.deleted.message.ui.view.DeleteConfirmClickListener2
import obnenia.deletedphotos.recover.deleted.message.ui.view.MediaBean
import obnenia.deletedphotos.recover.deleted.message.ui.view.MediaState
import obnenia.deletedphotos.recover.deleted.message.ui.view.DeleteConfirmListener
import obnenia.deletedphotos.recover.deleted.message.ui.view.OperationState
import obnenia.deletedphotos.recover.deleted.message.ui.view.RenameClickListener
import obnenia.deletedphotos.recover.deleted.message.ui.view.renameFile
import obnenia.deletedphotos.recover.deleted.message.ui.view.ShareClickListener

abstract class BaseDownloadFragment<T : ViewBinding, A : BaseQuickAdapter<*, BaseViewHolder>> :
    AbsMediaFragment<T>(), ChatListHost<A> {

    private lateinit var footerView: View
    /**
     * The store producer returns the activity's ViewModelStore, so every subclass in the same
     * activity gets the same DownloadViewModel instance, not one per fragment.
     */
    private val viewModelLazy =
        createViewModelLazy(DownloadViewModel::class, ViewModelStoreProducer {
            requireActivity()
        })

    /**
     * footerView is assigned only in onFirstResume, so calling this earlier throws
     * UninitializedPropertyAccessException.
     */
    fun getFooterView() = footerView

    fun getViewModel() = viewModelLazy.value
    /**
     * Base default, which subclasses replace with their own manager.
     */
    override fun getLayoutManager(): LinearLayoutManager? = null

    abstract fun getDeleteTips(): String

    abstract fun getMediaType(): Int

    /**
     * Only leaves selection mode and redraws all rows; the model's selection flag and count, and
     * each item's selected flag, are not touched here.
     */
    fun resetSelection() {
        setSelectMode(false)
        getAdapter().notifyDataSetChanged()
    }

    /**
     * Sets the model's selection flag and puts the adapter in edit mode, then redraws all rows; no
     * item's selected flag or the selected count is changed here.
     */
    fun selectAll() {
        getViewModel().setHasSelection(true)
        val adapter = getAdapter()
        if (adapter is BaseDownloadAdapter<*, *>) {
            adapter.editMode = true
        }
        setSelectMode(true)
        getAdapter().notifyDataSetChanged()
    }


    /**
     * Confirm handler for deleting one row: the item is looked up by position when the action
     * fires, cast to MediaBean, and deleted under this fragment's media type; the action string is
     * ignored.
     */
    class DownloadDeleteCallback(
        private val fragment: BaseDownloadFragment<*, *>,
        private val position: Int
    ) : ActionListener {
        override fun onAction(action: String) {
            val item = fragment.getAdapter().getItem(position) as MediaBean
            fragment.getViewModel().deleteMediaBean(item, fragment.getMediaType())
        }

        override fun onCancel() = Unit
    }

    /**
     * Confirm handler for rename, where the action string is the new name; with a null bean
     * nothing happens.
     */
    class DownloadRenameCallback(
        private val fragment: BaseDownloadFragment<*, *>,
        private val position: Int,
        private val mediaBean: MediaBean?
    ) : ActionListener {
        override fun onAction(action: String) {
            val model = fragment.getViewModel()
            val index = position
            val bean = mediaBean
            val type = fragment.getMediaType()
            if (bean != null) {
                val message = "renameFile mediaBean: $bean"
                // Launched in viewModelScope on the main dispatcher, so the rename outlives the
                // fragment's view and ends only when the model is cleared.
                model.viewModelScope.launch(Dispatchers.Main) {
                    renameFile(index, type, action, model, bean)
                }
            }
        }

        override fun onCancel() = Unit
    }

    /**
     * Confirming deletes whatever selection the model holds for this media type; position is not
     * used in the deletion.
     */
    fun showDeleteDialog(position: Int) {
        showActionDialog(
            getDeleteTips(),
            "",
            getString(R.string.cancel),
            getString(R.string.delete_upper_case),
            object : ActionListener {
                override fun onAction(action: String) {
                    getViewModel().deleteSelectedFiles(getMediaType())
                }

                override fun onCancel() = Unit
            }
        )
    }

    override fun onFirstResume() {
        // Inflated against layoutRoot only to get layout params, and not attached; if the binding
        // is not a FragmentDownloadBinding the parent is null.
        footerView = layoutInflater.inflate(
            R.layout.layout_download_footer,
            (getBinding() as? FragmentDownloadBinding)?.layoutRoot,
            false
        )
        // The observer is bound to the fragment lifecycle, and the shared model serves all media
        // types. So only events with this fragment's type and state 1 are handled.
        getViewModel().deleteResult.observe(this) { it ->
            val mediaState = it as MediaState
            if (mediaState.mediaType == getMediaType() && mediaState.state == 1) {
                // While a change is pending, the event only clears the selection flag and the list
                // is left as is.
                if (getViewModel().hasPendingChange) {
                    getViewModel().setHasSelection(false)
                } else if (mediaState.fullUpdate) {
                    getViewModel().updateFully(getMediaType())
                } else {
                    // Partial update: each returned item is removed from the adapter's backing
                    // list by equality, then all rows are redrawn; a null items list does nothing.
                    mediaState.items?.let { items ->
                        items.forEach { value ->
                            (getAdapter().data as MutableList<Any?>).remove(value)
                        }
                        getAdapter().notifyDataSetChanged()
                    }
                }
            }
        }
        // Results of rename operations, again filtered by media type and skipped except for
        // clearing selection while a change is pending.
        getViewModel().operationLiveData.observe(this) { it ->
            val op = it as OperationState
            if (getMediaType() == op.mediaType) {
                if (getViewModel().hasPendingChange) {
                    getViewModel().setHasSelection(false)
                } else {
                    // Tips view of the currently shown dialog; null when no dialog is open, so the
                    // status branches below then do nothing to it.
                    val renameTips = dialog?.findViewById<TextView>(R.id.tv_tips)
                    when (op.status) {
                        // Status 2 closes the dialog and redraws the row at op.position, but only
                        // when a payload came back; codes not listed here are ignored.
                        2 -> {
                            dialog?.dismiss()
                            op.payload?.let { _ ->
                                getAdapter().notifyItemChanged(op.position)
                            }
                        }

                        // Status 4 keeps the dialog open and shows the file-exists message.
                        4 -> {
                            renameTips?.visibility = View.VISIBLE
                            renameTips?.text = getString(R.string.file_exist)
                        }

                        8 -> dialog?.dismiss()

                        // Status 16 keeps the dialog open and shows the enter-a-name prompt.
                        16 -> {
                            renameTips?.visibility = View.VISIBLE
                            renameTips?.text = getString(R.string.input_file_name_tips)
                        }

                        32 -> dialog?.dismiss()
                    }
                }
            }

        }
    }

    fun showMoreMenu(view: View, position: Int, moreMenuListener: DeleteConfirmListener?) {
        val menu = layoutInflater.inflate(R.layout.layout_media_more_menu, null, false)
        // Width is fixed at 130 dp and height wraps the content; the popup is focusable, so it
        // takes input focus while shown.
        val popupWindow =
            PopupWindow(
                menu,
                AppUtils.dpToPx(130f),
                ViewGroup.LayoutParams.WRAP_CONTENT,
                true
            )
        // The first menu slot is reused for rename: its icon and label are replaced, and its click
        // opens the rename flow.
        menu.findViewById<ImageView>(R.id.iv_download).setImageResource(R.drawable.menu_rename)
        menu.findViewById<TextView>(R.id.tv_download_1).text = getString(R.string.rename)
        menu.findViewById<View>(R.id.view_item_download).setOnClickListener(
            RenameClickListener(popupWindow, this, moreMenuListener, position)
        )
        menu.findViewById<View>(R.id.view_item_share).setOnClickListener(
            ShareClickListener(popupWindow, moreMenuListener, this, position)
        )
        menu.findViewById<View>(R.id.view_item_delete).setOnClickListener(
            DeleteConfirmClickListener2(popupWindow, moreMenuListener, this, position)
        )
        // Anchor bounds in window coordinates, used to decide whether the menu fits below the
        // anchor.
        val viewLocationArray = IntArray(2)
        view.getLocationInWindow(viewLocationArray)
        val viewTop = viewLocationArray[1]
        val viewLeft = viewLocationArray[0]
        val viewRight = view.width + viewLeft
        val viewBottom = view.height + viewLocationArray[1]
        // Measured before showing so its natural height is known for the fit check.
        menu.measure(
            View.MeasureSpec.UNSPECIFIED,
            View.MeasureSpec.UNSPECIFIED
        )
        val screenHeight = AppUtils.getScreenHeight()
        val screenWidth = AppUtils.getScreenWidth()
        val measuredHeight = menu.measuredHeight
        // Show the menu above the anchor when it would run past the bottom of the screen
        if (viewBottom + measuredHeight > screenHeight) {
            // Menu bottom sits 14 dp below the anchor top; e.g. anchor top 1800 px, menu 300 px,
            // 14 dp = 42 px at 3x density gives y = 1542.
            val y = viewTop - menu.measuredHeight + AppUtils.dpToPx(14f)
            menu.findViewById<ConstraintLayout>(R.id.cl_root)
                .setBackgroundResource(R.drawable.bg_menu_more_down)
            // With END gravity, an x of screenWidth - viewRight lines the menu's right edge up
            // with the anchor's right edge.
            popupWindow.showAtLocation(view, Gravity.END or Gravity.TOP, screenWidth - viewRight, y)
        } else {
            // Fits below: drop down from the anchor, aligned to its end edge.
            popupWindow.showAsDropDown(view, 0, 0, Gravity.END)
        }
    }

    /**
     * Only the two known adapter kinds have a mode flag; any other adapter is left unchanged.
     */
    fun setSelectMode(setEditMode: Boolean) {
        val adapter = getAdapter()
        when (adapter) {
            is BaseDownloadAdapter<*, *> -> {
                adapter.editMode = setEditMode
            }

            is BaseMediaAdapter -> {
                adapter.selectionMode = setEditMode
            }

            else -> Unit
        }
    }

    /**
     * Works only in edit mode; position indexes the data list, not the adapter rows.
     */
    fun toggleItemSelection(position: Int) {
        val adapter = getAdapter()
        if (adapter is BaseDownloadAdapter<*, *>) {
            if (adapter.editMode) {
                val item = adapter.data[position] as MediaBean
                item.selected = !item.selected
                // A header shifts adapter rows by one, e.g. data index 3 is redrawn as row 4.
                adapter.notifyItemChanged(position + if (adapter.hasHeaderLayout()) 1 else 0)
                val bean = adapter.data[position] as MediaBean
                if (bean.selected) {
                    // The count follows the new state: +1 when the item became selected, -1 when
                    // it was cleared.
                    getViewModel().setSelectedCount(getViewModel().getSelectedCount() + 1)
                } else {
                    getViewModel().setSelectedCount(getViewModel().getSelectedCount() - 1)
                }
            }
        }
    }

    /**
     * Defers the owner lookup until the lazy model is first read, so requireActivity() does not
     * run while the fragment is being constructed.
     */
    class ViewModelStoreProducer(
        private val ownerProducer: () -> ViewModelStoreOwner
    ) : Function0<ViewModelStore> {
        override fun invoke(): ViewModelStore = ownerProducer().viewModelStore
    }

    companion object {
        const val DEFAULT_POSITION = 0
    }
}
