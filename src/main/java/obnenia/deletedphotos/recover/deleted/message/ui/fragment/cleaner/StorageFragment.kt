/*
 * Base for storage list screens: it reads the media type and folder from arguments, builds the
 * view binding through the subclass and drives a StorageViewModel scoped to this fragment.
 * onViewCreated fixes the setup order, and subclasses fill in the hooks it calls. Selection state
 * lives only in the view model; updateSelectionUi reads its counts and sizes to update the summary
 * bar, the delete icon and a TransferCallback host. showDeleteConfirm routes a dialog to
 * DeleteSingleAction, while cleanSingleItem logs an analytics event and deletes one item on the IO
 * dispatcher.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.fragment.cleaner

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.PopupWindow
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.viewbinding.ViewBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import obnenia.deletedphotos.recover.deleted.message.R
import obnenia.deletedphotos.recover.deleted.message.ui.activity.StorageViewModel
import obnenia.deletedphotos.recover.deleted.message.ui.view.Analytics
import obnenia.deletedphotos.recover.deleted.message.ui.view.AppConstants
import obnenia.deletedphotos.recover.deleted.message.ui.view.AppUtils
import obnenia.deletedphotos.recover.deleted.message.ui.view.CommonDialog
import obnenia.deletedphotos.recover.deleted.message.ui.view.ConfirmListener
import obnenia.deletedphotos.recover.deleted.message.ui.view.DeleteItemClickListener
import obnenia.deletedphotos.recover.deleted.message.ui.view.DeleteSingleAction
import obnenia.deletedphotos.recover.deleted.message.ui.view.DisplayUtils
import obnenia.deletedphotos.recover.deleted.message.ui.view.FragmentDataObserver
import obnenia.deletedphotos.recover.deleted.message.ui.view.GuideDialog
import obnenia.deletedphotos.recover.deleted.message.ui.view.ImagesCallback
import obnenia.deletedphotos.recover.deleted.message.ui.view.MediaItem6
import obnenia.deletedphotos.recover.deleted.message.ui.view.OpenWithClickListener
import obnenia.deletedphotos.recover.deleted.message.ui.view.RefreshStateHandler
import obnenia.deletedphotos.recover.deleted.message.ui.view.StorageSelectItem
import obnenia.deletedphotos.recover.deleted.message.ui.view.StorageUtils
import obnenia.deletedphotos.recover.deleted.message.ui.view.TransferCallback

abstract class StorageFragment<T : ViewBinding> : Fragment() {

    /**
     * Assigned in onCreateView, so reading it before that throws.
     */
    lateinit var binding: T
    /**
     * Replaced from arguments in onCreate. If arguments exist but lack the key, getInt yields 0,
     * which matches no analytics branch below.
     */
    var mediaType = 1
    var parentDir = AppConstants.DEFAULT_PARENT_DIR
    /**
     * onDestroyView dismisses and drops it, so a dialog does not stay attached after the view is
     * gone.
     */
    var loadingDialog: GuideDialog? = null

    /**
     * Created on first access with this fragment as owner, so it survives configuration changes
     * and is not shared with the activity or with sibling fragments.
     */
    val viewModel: StorageViewModel by lazy {
        ViewModelProvider(this).get(StorageViewModel::class.java)
    }

    abstract val isAllowMultiple: Boolean

    /**
     * Does nothing unless in single mode or at least one item is selected. singleSize is both
     * formatted into the message and handed to DeleteSingleAction, so the dialog shows exactly the
     * size the caller passes.
     */
    fun showDeleteConfirm(singleSize: Long, isSingleMode: Boolean = false) {
        if (isSingleMode || viewModel.selectedCount > DEFAULT_ZERO) {
            val totalSize = StorageUtils.instance.formatFileSize(singleSize)
            val message = getString(R.string.clean_message, totalSize)
            CommonDialog(requireContext()).apply {
                setTitle(getString(R.string.clean_tips))
                setMessage(message, message.isNotEmpty())
                callback = DeleteSingleAction(
                    this@StorageFragment, singleSize
                )
                setPositiveText(getString(R.string.delete_upper_case))
                setNegativeText(getString(R.string.cancel))
            }.show()
        }
    }

    abstract val selectorView: StorageSelectItem
    abstract val deleteIcon: ImageView

    /**
     * The popup is 130dp wide and focusable (the last true). Both rows receive the window and the
     * caller's listener, so each click handler can close the popup and forward the choice.
     */
    fun showMoreMenu(view: View, listener: ConfirmListener) {
        val popupView = layoutInflater.inflate(R.layout.layout_storage_docs_more_menu, null, false)
        val popupWindow =
            PopupWindow(popupView, DisplayUtils.dpToPx(130f), ViewGroup.LayoutParams.WRAP_CONTENT, true)

        popupView.findViewById<View>(R.id.view_item_open_with).setOnClickListener(
            OpenWithClickListener(
                popupWindow, listener
            )
        )
        popupView.findViewById<View>(R.id.view_item_delete).setOnClickListener(
            DeleteItemClickListener(
                popupWindow, listener
            )
        )

        val viewLocation = IntArray(2)
        view.getLocationInWindow(viewLocation)
        val viewX = viewLocation[0]
        val viewY = viewLocation[1]
        val viewWidth = view.width
        val viewHeight = viewLocation[1] + view.height

        // 测量弹出框的宽度和高度
        popupView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        AppUtils.AppPrefs.startMeasure()
        AppUtils.AppPrefs.endMeasure()
        // 设置弹出框的位置
        popupWindow.showAsDropDown(view, 0, 0, Gravity.END)
    }


    /**
     * Stores the flags on the view model and reloads with the same arguments as setupAdapter, so
     * the list is rebuilt under the new flags.
     */
    fun setSelectedPosition(flags: Int) {
        viewModel.flags = flags
        viewModel.loadData(mediaType, isAllowMultiple, false, parentDir, "")
    }

    /**
     * Shows either the selected size or the total size, never both. For example, selectedSize 0
     * hides the selected label and shows totalSize through total_size, while any positive
     * selectedSize does the reverse.
     */
    fun updateSelectionUi() {
        val selector = selectorView
        val selectedCount = viewModel.selectedCount
        val itemCount = viewModel.itemCount
        val selectedSize = viewModel.selectedSize
        val totalSize = viewModel.totalSize
        if (selectedSize > 0L) {
            selector.binding.tvSelectedSize.visibility = View.VISIBLE
            selector.binding.tvTotalSize.visibility = View.GONE
            selector.binding.tvSelectedSize.text = selector.context.getString(
                R.string.clean_size, StorageUtils.instance.formatFileSize(selectedSize)
            )
        } else {
            selector.binding.tvSelectedSize.visibility = View.GONE
            selector.binding.tvTotalSize.visibility = View.VISIBLE
            selector.binding.tvTotalSize.text = selector.context.getString(
                R.string.total_size, StorageUtils.instance.formatFileSize(totalSize)
            )
        }
        // Select-all is checked only when something is selected and every item is. With 0 items
        // and 0 selected the counts match, but the box stays off.
        if (selectedCount > DEFAULT_ZERO && selectedCount == itemCount) {
            selector.setSelectAll(true, false)
        } else {
            selector.setSelectAll(false, false)
        }
        // The delete icon is visible only when the selection is non-empty. The host activity gets
        // sizes and counts only if it implements TransferCallback.
        deleteIcon.visibility =
            if (viewModel.selectedCount > DEFAULT_ZERO) View.VISIBLE else View.GONE
        (activity as? TransferCallback)?.onProgress(
            viewModel.selectedSize, viewModel.selectedCount, viewModel.itemCount
        )
    }

    /**
     * Runs before the view exists, so mediaType and parentDir are already set when setupAdapter
     * calls loadData.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.apply {
            mediaType = getInt("ARGUMENT_MEDIA_TYPE")
            parentDir = getString("ARGUMENT_PARENT_DIR") ?: AppConstants.DEFAULT_PARENT_DIR
        }
    }

    abstract fun createBinding(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): T

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = createBinding(inflater, container, savedInstanceState)
        return binding.root
    }

    /**
     * The dialog is dismissed before super so that it is gone before the view is torn down.
     */
    override fun onDestroyView() {
        loadingDialog?.apply {
            dismiss()
            loadingDialog = null
        }
        super.onDestroyView()
    }

    abstract fun onPrepare()

    /**
     * Order matters: observers are registered before setupAdapter triggers a load, and
     * setupListeners must follow setupAdapter because subclasses attach listeners to the adapter
     * created there.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onPrepare()
        viewModel.refreshing.observe(
            viewLifecycleOwner, FragmentDataObserver(RefreshStateHandler(this@StorageFragment))
        )
        observeData()
        setupAdapter()
        setupListeners()
    }

    abstract fun setupAdapter()

    abstract fun setupListeners()

    abstract fun observeData()

    /**
     * Returns early when nothing is selected. Otherwise "all" is logged when the selected count
     * equals the item count, and "main" when it does not. For example, 3 of 5 selected with
     * mediaType 16 logs click_clean_doc/main; unlisted types log nothing.
     */
    fun trackCleanClick() {
        if (viewModel.selectedCount <= DEFAULT_ZERO) return

        val isAll = viewModel.selectedCount == viewModel.itemCount
        when (mediaType) {
            1 -> if (isAll) Analytics.logEvent("click_clean_image", "all")
            else Analytics.logEvent(
                "click_clean_image", "main"
            )

            2 -> if (isAll) Analytics.logEvent("click_clean_video", "all")
            else Analytics.logEvent(
                "click_clean_video", "main"
            )

            4 -> if (isAll) Analytics.logEvent("click_clean_voice", "all")
            else Analytics.logEvent(
                "click_clean_voice", "main"
            )

            8 -> if (isAll) Analytics.logEvent("click_clean_audio", "all")
            else Analytics.logEvent(
                "click_clean_audio", "main"
            )

            16 -> if (isAll) Analytics.logEvent("click_clean_doc", "all")
            else Analytics.logEvent(
                "click_clean_doc", "main"
            )

            32 -> if (isAll) Analytics.logEvent("click_clean_sticker", "all")
            else Analytics.logEvent(
                "click_clean_sticker", "main"
            )

            64 -> if (isAll) Analytics.logEvent("click_clean_gif", "all")
            else Analytics.logEvent(
                "click_clean_gif", "main"
            )

            128 -> if (isAll) Analytics.logEvent("click_clean_wallpaper", "all")
            else Analytics.logEvent(
                "click_clean_wallpaper", "main"
            )

            256 -> if (isAll) Analytics.logEvent("click_clean_profile", "all")
            else Analytics.logEvent(
                "click_clean_profile", "main"
            )


        }
    }


    /**
     * Logs a "detail" event only for types 1, 2, 32, 64, 128 and 256; types 4, 8 and 16 delete
     * without logging.
     */
    fun cleanSingleItem(currentItem: MediaItem6) {
        when (mediaType) {
            1 -> Analytics.logEvent(
                "click_clean_image", "detail"
            )

            2 -> Analytics.logEvent(
                "click_clean_video", "detail"
            )

            32 -> Analytics.logEvent(
                "click_clean_sticker", "detail"
            )

            64 -> Analytics.logEvent(
                "click_clean_gif", "detail"
            )

            128 -> Analytics.logEvent(
                "click_clean_wallpaper", "detail"
            )

            256 -> Analytics.logEvent(
                "click_clean_profile", "detail"
            )
        }

        // Values are copied into locals before launching, so the IO block uses mediaType and
        // isAllowMultiple as they were at the tap, not after later changes.
        val model = viewModel
        val deleteType = AppConstants.DEFAULT_MEDIA_TYPE
        val type = mediaType
        val allowMultiple = isAllowMultiple
        // Deletion runs off the main thread
        model.viewModelScope.launch(Dispatchers.IO) {
            // Runs in viewModelScope, so the deletion continues after the view is destroyed and
            // stops only when the view model is cleared.
            model.deleteSingleItem(currentItem, deleteType, type, allowMultiple)
        }
    }

    /**
     * Only onDelete acts: it deletes the given item directly, with no confirm dialog, and ignores
     * position. onNext and onPrevious do nothing.
     */
    inner class ItemActionListener : ImagesCallback {
        override fun onNext() {
        }

        override fun onDelete(position: Int, item: MediaItem6) {
            cleanSingleItem(item)
        }

        override fun onPrevious() {
        }
    }

    /**
     * Built with the fragment, so the same listener object is handed out each time it is read.
     */
    val itemCallback = ItemActionListener()


    private companion object {
        const val DEFAULT_ZERO = 0
    }
}
