/*
 * Lists the documents in a storage folder in a RecyclerView and lets the user open or delete
 * single files, or delete a selection. The base fragment's setup order applies: observeData
 * registers the mediaList observer, setupAdapter creates the adapter and asks the view model to
 * load, and setupListeners wires the delete icon, row clicks and the select-all control. The view
 * model owns the list and the selection counts, and every list emission rebinds the adapter and
 * redraws the selection summary. DeleteMenuCallback carries a row position from a popup menu
 * through a confirm dialog to cleanSingleItem.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.fragment.cleaner

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import obnenia.deletedphotos.recover.deleted.message.R
import obnenia.deletedphotos.recover.deleted.message.adapter.StorageDocsAdapter
import obnenia.deletedphotos.recover.deleted.message.databinding.FragmentImagesReceivedBinding
import obnenia.deletedphotos.recover.deleted.message.ui.view.ActionListener
import obnenia.deletedphotos.recover.deleted.message.ui.view.AdapterItemClickListener
import obnenia.deletedphotos.recover.deleted.message.ui.view.CommonDialog
import obnenia.deletedphotos.recover.deleted.message.ui.view.ConfirmListener
import obnenia.deletedphotos.recover.deleted.message.ui.view.DeleteClickListener3
import obnenia.deletedphotos.recover.deleted.message.ui.view.LiveDataObserver
import obnenia.deletedphotos.recover.deleted.message.ui.view.MediaFileUtils
import obnenia.deletedphotos.recover.deleted.message.ui.view.MediaItem6
import obnenia.deletedphotos.recover.deleted.message.ui.view.StorageSelectItem
import obnenia.deletedphotos.recover.deleted.message.ui.view.StorageUtils

abstract class StorageDocsFragment :
    StorageFragment<FragmentImagesReceivedBinding>() {

    lateinit var adapter: StorageDocsAdapter

    /**
     * Re-evaluated on each read from the subclass's isSent(); the result is passed to loadData and
     * applySelectionDefaults rather than interpreted here.
     */
    override val isAllowMultiple: Boolean get() = isSent()

    abstract fun isSent(): Boolean

    override val deleteIcon: ImageView
        get() = binding.deleteIcon

    override val selectorView: StorageSelectItem
        get() = binding.selector

    override fun createBinding(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): FragmentImagesReceivedBinding {
        return inflateBinding(inflater)
    }


    /**
     * Inflates without attaching to a parent, so the fragment returns the root itself from
     * onCreateView.
     */
    fun inflateBinding(inflater: LayoutInflater): FragmentImagesReceivedBinding {
        return FragmentImagesReceivedBinding.inflate(layoutInflater)
    }

    /**
     * Nothing is needed here; the base class calls this before any observer or adapter is set up.
     */
    override fun onPrepare() {
    }

    override fun observeData() {
        // The observer reads the lateinit adapter even though it is registered before setupAdapter
        // runs. This works because LiveData only delivers once the view lifecycle reaches STARTED,
        // which is after onViewCreated finishes.
        viewModel.mediaList.observe(viewLifecycleOwner, LiveDataObserver {
            adapter.setList(it)
            adapter.notifyDataSetChanged()
            // Selection counts and sizes can change with the list, so the summary bar and delete
            // icon are refreshed on every emission.
            updateSelectionUi()
        }
        )
    }

    override fun setupAdapter() {
        adapter = StorageDocsAdapter()
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        // The RecyclerView is given as parent only so that the layout params resolve; passing
        // false leaves attaching to the adapter.
        val emptyView =
            layoutInflater.inflate(
                R.layout.layout_storage_empty,
                binding.recyclerView,
                false
            )
        adapter.setEmptyView(emptyView)
        binding.recyclerView.adapter = adapter
        // Results are not returned here; they arrive later through the mediaList observer.
        viewModel.loadData(mediaType, isAllowMultiple, false, parentDir, "")
    }

    override fun setupListeners() {
        binding.deleteIcon.setOnClickListener(DeleteClickListener3(this@StorageDocsFragment))
        adapter.setOnItemChildClickListener(AdapterItemClickListener(this@StorageDocsFragment))
        // The select-all control only changes selection in the view model; this callback does not
        // redraw anything itself.
        binding.selector.setOnOperateCallback(object : StorageSelectItem.OnOperateCallback {
            override fun onSelected() {
                viewModel.applySelectionDefaults(
                    selected = true,
                    isAllowMultiple = isAllowMultiple
                )
            }

            override fun onDeselected() {
                viewModel.applySelectionDefaults(
                    selected = false,
                    isAllowMultiple = isAllowMultiple
                )
            }
        })
    }

    /**
     * Stores an adapter position rather than an item, so each call reads whatever item sits at
     * that position when the user taps. onConfirm opens the file and onDelete asks before
     * deleting.
     */
    class DeleteMenuCallback(
        private val fragment: StorageDocsFragment,
        private val currentPosition: Int
    ) : ConfirmListener {
        override fun onConfirm() {
            val currentItem = fragment.adapter.getItem(currentPosition) as MediaItem6
            MediaFileUtils.openFile("", currentItem.name, currentItem.path)
        }

        override fun onDelete() {
            val currentItem = fragment.adapter.getItem(currentPosition) as MediaItem6
            // Set before asking; DeleteConfirmListener.onCancel clears it again if the user backs
            // out.
            currentItem.isSelected = true
            fragment.run {
                // Only this one file's size is formatted into clean_message, not the total of the
                // selection.
                val delSize = StorageUtils.instance.formatFileSize(currentItem.size)
                val message = getString(R.string.clean_message, delSize)
                CommonDialog(requireContext()).apply {
                    setTitle(getString(R.string.clean_tips))
                    setMessage(message, message.isNotEmpty())
                    callback = DeleteConfirmListener(
                        this@DeleteMenuCallback.fragment, currentItem
                    )
                    setPositiveText(getString(R.string.delete_upper_case))
                    setNegativeText(getString(R.string.cancel))
                }.show()
            }
        }

        /**
         * onAction ignores the action string and deletes the captured item. onCancel undoes the
         * selection flag that onDelete set.
         */
        class DeleteConfirmListener(
            private val fragment: StorageDocsFragment, private val currentItem: MediaItem6
        ) : ActionListener {
            override fun onAction(action: String) {
                fragment.cleanSingleItem(currentItem)
            }

            override fun onCancel() {
                currentItem.isSelected = false
            }
        }
    }

}
