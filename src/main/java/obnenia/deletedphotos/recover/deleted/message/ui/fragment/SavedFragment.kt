package obnenia.deletedphotos.recover.deleted.message.ui.fragment

import android.os.Build
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import obnenia.deletedphotos.recover.deleted.message.R
import obnenia.deletedphotos.recover.deleted.message.databinding.FragmentSavedBinding
import obnenia.deletedphotos.recover.deleted.message.databinding.LayoutStoragePermissionRequestBinding
import obnenia.deletedphotos.recover.deleted.message.ui.view.AppConstants
import obnenia.deletedphotos.recover.deleted.message.ui.view.MediaFileUtils2
import obnenia.deletedphotos.recover.deleted.message.ui.view.MediaItem5
import obnenia.deletedphotos.recover.deleted.message.ui.view.MediaSortComparator
import obnenia.deletedphotos.recover.deleted.message.ui.view.PermissionChecker

class SavedFragment : BaseStatusFragment<androidx.viewbinding.ViewBinding>() {

    override fun createBinding(
        inflater: android.view.LayoutInflater,
        container: android.view.ViewGroup?,
        savedInstanceState: android.os.Bundle?
    ): androidx.viewbinding.ViewBinding {
        // Inflates with the fragment's layoutInflater and no parent, ignoring the arguments passed
        // in.
        val root = layoutInflater.inflate(R.layout.fragment_saved, null, false)
        return FragmentSavedBinding.bind(root)
    }

    override fun getEmptyView(): android.view.View? {
        return (binding as FragmentSavedBinding).llEmptyView
    }

    override suspend fun loadFileList(): java.util.ArrayList<MediaItem5> {
        return withContext(Dispatchers.IO) {
            val folderPath = this@SavedFragment.folderPath

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                val fileList = java.util.ArrayList<MediaItem5>()
                // Images are added before videos; only the sort below mixes them into a single
                // order.
                fileList.addAll(MediaFileUtils2.queryMediaStoreFiles("image/*"))
                fileList.addAll(MediaFileUtils2.queryMediaStoreFiles("video/*"))
                java.util.Collections.sort(fileList, MediaSortComparator())
                fileList.size
                fileList
            } else {
                // The flags here are the reverse of RecentFragment's pre-R call.
                MediaFileUtils2.listMediaFiles(folderPath, true, false)
            }
        }
    }

    override fun getPermissionRequestBinding(): LayoutStoragePermissionRequestBinding {
        return (binding as FragmentSavedBinding).layoutPermissionRequest
    }

    override fun getRecyclerView(): androidx.recyclerview.widget.RecyclerView? {
        return (binding as FragmentSavedBinding).rvSaved
    }

    /**
     * A single fixed path, with no fallback and no existence check.
     */
    override val folderPath: String
        get() = AppConstants.SAVED_FOLDER_PATH

    override fun onResume() {
        super.onResume()
        // Shows layoutEmpty only while permission is granted, rechecked on every resume.
        if (PermissionChecker.isGranted()) {
            (binding as FragmentSavedBinding).layoutEmpty.root.visibility = android.view.View.VISIBLE
        } else {
            (binding as FragmentSavedBinding).layoutEmpty.root.visibility = android.view.View.GONE
        }
    }

    /**
     * The Saved list allows no selection or refresh and is not downloadable, but the download
     * button is shown.
     */
    override val isSelectionEnabled: Boolean
        get() = false

    override val isDownloadButtonShown: Boolean
        get() = true

    override val isDownloadable: Boolean
        get() = false

    override val isRefreshable: Boolean
        get() = false

    override val isVideoTab: Boolean
        get() = false
}
