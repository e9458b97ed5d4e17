/*
 * Runs a three-column grid of status files for a subclass that supplies the loader, the empty
 * view, the permission layout and the feature flags. onFirstResume builds the adapter, hands it
 * fileList as its selection, and calls refresh, which checks storage access and loads the files on
 * the view's lifecycle scope. Selection changes come back through the adapter listener and reach
 * the parent StatusFragment's tabs and the hosting activity's toolbar. save and requestDownload
 * each copy the list they are given, do the file work on the IO dispatcher, then clear the
 * selection and reload.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.fragment

import android.app.RecoverableSecurityException
import android.net.Uri
import android.os.Build
import android.provider.DocumentsContract
import android.provider.MediaStore
import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import java.io.File
import java.io.FileNotFoundException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import obnenia.deletedphotos.recover.deleted.message.R
import obnenia.deletedphotos.recover.deleted.message.adapter.RvMediaAdapter
import obnenia.deletedphotos.recover.deleted.message.base.BaseFragment
import obnenia.deletedphotos.recover.deleted.message.databinding.LayoutStoragePermissionRequestBinding
import obnenia.deletedphotos.recover.deleted.message.ui.abtest.planb.MainPlanBActivity
import obnenia.deletedphotos.recover.deleted.message.ui.activity.MainActivity
import obnenia.deletedphotos.recover.deleted.message.ui.view.LoadingDialog
import obnenia.deletedphotos.recover.deleted.message.ui.view.MediaItem5
import obnenia.deletedphotos.recover.deleted.message.ui.view.NotifyDataChangedTask
import obnenia.deletedphotos.recover.deleted.message.ui.view.PermissionChecker
import obnenia.deletedphotos.recover.deleted.message.ui.view.PlayerControls
import obnenia.deletedphotos.recover.deleted.message.ui.view.SaveMediasCoroutine
import obnenia.deletedphotos.recover.deleted.message.ui.view.ToastUtils

/**
 * A status page (RecentFragment, SavedFragment): a grid of status files loaded by loadFileList,
 * the selection (fileList, which is also the adapter's selectedItems), and the save and delete
 * actions that StatusFragment runs on it.
 */
abstract class BaseStatusFragment<T : ViewBinding> : BaseFragment<T>(), RvMediaAdapter.MediaItemListener {
    /**
     * Created in onFirstResume and null before it; refresh's loader block quits without touching
     * the views while it is null.
     */
    var adapter: RvMediaAdapter? = null
    /**
     * A val, so it stays the one list object for the fragment's life; endSelection and refresh
     * change it in place with clear and retainAll.
     */
    val fileList = ArrayList<MediaItem5>()
    /** Files whose deletion waits for the user's consent; StatusFragment.restorePending retries them. */
    var pendingFiles: ArrayList<MediaItem5>? = null
    /**
     * True while fileList has items; recomputed in onSelectionChanged and reset by endSelection,
     * and it locks the parent's tabs while set.
     */
    var isSelectionMode = false
    var detailsDialog: DialogFragment? = null
    /**
     * Shown by save and dismissed when the save work returns.
     */
    var loadingDialog: LoadingDialog? = null
    /**
     * False until the first onResume, so that first resume skips refresh; onFirstResume already
     * runs refresh once itself.
     */
    private var loaded = false

    /**
     * May be null; it is shown only when a load returns no files.
     */
    abstract fun getEmptyView(): View?
    abstract suspend fun loadFileList(): ArrayList<MediaItem5>
    /**
     * Its root shows while storage access is missing; refresh and updateBottomPadding also use its
     * allowButton and paddingBottomView.
     */
    abstract fun getPermissionRequestBinding(): LayoutStoragePermissionRequestBinding
    abstract fun getRecyclerView(): RecyclerView?
    abstract val folderPath: String
    /**
     * Passed to the adapter twice, and endSelection restores the check boxes from it.
     */
    abstract val isSelectionEnabled: Boolean
    abstract val isDownloadButtonShown: Boolean
    /**
     * Its negation goes to MainActivity.setEditMode as the second argument.
     */
    abstract val isDownloadable: Boolean
    /**
     * Decides whether each resume after the first reloads the list.
     */
    abstract val isRefreshable: Boolean
    abstract val isVideoTab: Boolean

    /**
     * The adapter gets its selection list and listener before the grid shows it, and refresh runs
     * last because it needs adapter to be set.
     */
    override fun onFirstResume() {
        val rvAdapter = RvMediaAdapter(false, isSelectionEnabled, false, isSelectionEnabled)
        rvAdapter.selectedItems = fileList
        rvAdapter.listener = this
        adapter = rvAdapter
        // The host asks for access: the folder picker from Android 11 on (1), the storage permission below (0).
        getPermissionRequestBinding().allowButton.setOnClickListener {
            (activity as? PlayerControls)?.seekTo(if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) 1 else 0)
        }
        // Three tiles per row.
        getRecyclerView()?.layoutManager = GridLayoutManager(requireContext(), 3)
        getRecyclerView()?.adapter = rvAdapter
        refresh()
    }

    override fun onResume() {
        // Read before loaded is set, so it is true only on the first resume.
        val first = !loaded
        loaded = true
        super.onResume()
        if (!first && isRefreshable) refresh()
    }

    /** Reloads the list; without storage access the permission request shows instead. */
    fun refresh() {
        // save can call refresh on the sibling page before that page has a view; the call then
        // does nothing.
        if (!isBindingReady()) return
        val granted = PermissionChecker.isGranted()
        getPermissionRequestBinding().root.visibility = if (granted) View.GONE else View.VISIBLE
        // Without access, both the grid and the empty view are hidden, so only the permission
        // request is visible.
        if (!granted) {
            getEmptyView()?.visibility = View.GONE
            getRecyclerView()?.visibility = View.GONE
            return
        }
        // The view's lifecycle scope cancels the load when the view is destroyed, so the views
        // below are never touched after that.
        viewLifecycleOwner.lifecycleScope.launch {
            val files = loadFileList()
            val rvAdapter = adapter ?: return@launch
            rvAdapter.items = files
            // Drops selected items the new list no longer has: a selection [a, b, c] with loaded
            // files [a, c, d] leaves [a, c].
            fileList.retainAll(files.toSet())
            // The whole item list was replaced, so every tile is redrawn.
            rvAdapter.notifyDataSetChanged()
            getEmptyView()?.visibility = if (files.isEmpty()) View.VISIBLE else View.GONE
            getRecyclerView()?.visibility = if (files.isEmpty()) View.GONE else View.VISIBLE
        }
    }

    /**
     * Pads the grid and sizes the permission layout's spacer to the navigation bar's bottom inset,
     * using 0 when the view or its insets are missing.
     */
    fun updateBottomPadding() {
        if (!isBindingReady()) return
        val bottom = view?.let { ViewCompat.getRootWindowInsets(it) }
            ?.getInsets(WindowInsetsCompat.Type.navigationBars())?.bottom ?: 0
        getRecyclerView()?.setPadding(0, 0, 0, bottom)
        getPermissionRequestBinding().paddingBottomView.layoutParams?.height = bottom
    }

    /** Copies the files into the gallery album, then ends the selection. */
    fun save(files: ArrayList<MediaItem5>) {
        // Working on a copy keeps later changes to the passed list, such as a new tap or the clear
        // in endSelection, from changing what gets saved.
        val items = ArrayList(files)
        // The application context serves both the IO work and the toast, so neither holds the
        // activity.
        val context = requireContext().applicationContext
        loadingDialog = LoadingDialog.show(requireActivity())
        lifecycleScope.launch {
            withContext(Dispatchers.IO) { SaveMediasCoroutine(items, context).saveMedias() }
            loadingDialog?.dismiss()
            ToastUtils.show(context.getString(R.string.status_saved_toast), 0)
            endSelection()
            // Both pages change: the recent one ticks the saved files, the saved one lists them.
            (parentFragment as? StatusFragment)?.fragments?.forEach { (it as? BaseStatusFragment<*>)?.refresh() } ?: refresh()
        }
    }

    /** Deletes the files (a status document, a gallery entry or a plain file). */
    fun requestDownload(files: ArrayList<MediaItem5>) {
        // The copy also lets pendingFiles take a sub-list by index, unaffected by later selection
        // changes.
        val items = ArrayList(files)
        val context = requireContext().applicationContext
        val resolver = context.contentResolver
        lifecycleScope.launch {
            // The block yields the exception that needs the user's consent, or null once every
            // item was tried.
            val consent = withContext(Dispatchers.IO) {
                for (item in items) {
                    val uri = item.uri?.let { Uri.parse(it) }
                    try {
                        // A documents-provider URI is deleted through DocumentsContract, a
                        // MediaStore URI through the resolver, and anything else, including an
                        // item without a uri, as a plain file path.
                        if (uri != null && DocumentsContract.isDocumentUri(context, uri)) {
                            DocumentsContract.deleteDocument(resolver, uri)
                        } else if (uri != null && uri.authority == MediaStore.AUTHORITY) {
                            resolver.delete(uri, null, null)
                        } else {
                            File(item.absolutePath).delete()
                        }
                    } catch (e: SecurityException) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && e is RecoverableSecurityException) {
                            // Keeps this item and every later one: with five items failing at
                            // index 2, pendingFiles holds items 2, 3 and 4; indexOf finds the
                            // first equal item.
                            pendingFiles = ArrayList(items.subList(items.indexOf(item), items.size))
                            // Stops the loop at the first item needing consent and hands the
                            // exception out of the IO block.
                            return@withContext e
                        }
                        // Any other security failure is only logged, and the loop goes on with the
                        // next item.
                        e.printStackTrace()
                    } catch (e: FileNotFoundException) {
                        // A file that is already gone is logged and skipped.
                        e.printStackTrace()
                    }
                }
                null
            }
            // userAction exists only from Android 10 on, so the version is checked again before it
            // is used.
            if (consent != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                startIntentSenderForResult(consent.userAction.actionIntent.intentSender, 0, null, 0, 0, 0, null)
                // The selection and the list stay as they are while the consent request is open.
                return@launch
            }
            // Reached once every item was tried without a consent request.
            endSelection()
            refresh()
        }
    }

    /**
     * Clears the selection, turns off the adapter's select mode, shows check boxes again only
     * where selection is enabled, and updates the tabs and toolbar.
     */
    private fun endSelection() {
        fileList.clear()
        isSelectionMode = false
        adapter?.selectMode = false
        adapter?.displayCheckBox = isSelectionEnabled
        // The redraw is posted to the view's queue; nothing is posted when the view is already
        // gone.
        view?.post(NotifyDataChangedTask(this))
        onSelectionCountChanged()
    }

    private fun onSelectionCountChanged() {
        (parentFragment as? StatusFragment)?.setTabsClickable(!isSelectionMode)
        val main = activity as? MainActivity
        // Plan A's edit mode starts and ends with the selection: the toolbar's button saves on Recent, deletes on Saved.
        if (main != null && main.binding.toolBar.selecting != isSelectionMode) main.setEditMode(isSelectionMode, !isDownloadable)
        // Always gets the current count, even when edit mode did not change, e.g. 0 right after
        // endSelection.
        main?.updateToolbarForPosition(fileList.size)
        (activity as? MainPlanBActivity)?.applyToolBarState(fileList.size)
    }

    /**
     * Ignores its arguments and reads fileList instead, so selection mode is on exactly while at
     * least one item is selected.
     */
    override fun onSelectionChanged(selectMode: Boolean, selected: Boolean, item: MediaItem5, isAll: Boolean) {
        isSelectionMode = fileList.isNotEmpty()
        onSelectionCountChanged()
    }

    /**
     * A tap on a tile does nothing on these pages.
     */
    override fun onItemClick(position: Int, item: MediaItem5) {
    }

    override fun onExpandChanged(position: Int, expanded: Boolean, item: MediaItem5) {
    }
}
