/*
 * Shows storage images in a three-column grid backed by StorageImageAdapter, with each subclass
 * choosing its direction through isSent(). The methods override StorageFragment hooks:
 * setupAdapter builds the adapter and requests data, setupListeners wires delete, item and
 * select-all handlers onto that adapter, and observeData pushes each new mediaList into it.
 * isSent() is passed to the load call and to the selection-default calls, so one subclass switch
 * picks both the data set and the selection rules.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.fragment.cleaner

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.GridLayoutManager
import obnenia.deletedphotos.recover.deleted.message.R
import obnenia.deletedphotos.recover.deleted.message.adapter.StorageImageAdapter
import obnenia.deletedphotos.recover.deleted.message.databinding.FragmentImagesReceivedBinding
import obnenia.deletedphotos.recover.deleted.message.ui.view.DeleteClickListener3
import obnenia.deletedphotos.recover.deleted.message.ui.view.ImagesItemListener
import obnenia.deletedphotos.recover.deleted.message.ui.view.LiveDataObserver
import obnenia.deletedphotos.recover.deleted.message.ui.view.StorageGridItemDecoration
import obnenia.deletedphotos.recover.deleted.message.ui.view.StorageSelectItem

abstract class StorageImagesFragment : StorageFragment<FragmentImagesReceivedBinding>() {
    /**
     * Multiple selection is on only for the sent variant, because the value mirrors isSent().
     */
    override val isAllowMultiple: Boolean get() = isSent()

    abstract fun isSent(): Boolean

    override val deleteIcon: ImageView
        get() = (binding as FragmentImagesReceivedBinding).deleteIcon
    override val selectorView: StorageSelectItem
        get() = (binding as FragmentImagesReceivedBinding).selector

    /**
     * Assigned in setupAdapter and used by setupListeners and observeData, so any read before
     * setupAdapter throws UninitializedPropertyAccessException.
     */
    lateinit var adapter: StorageImageAdapter
    companion object {
        const val INITIAL_INDEX = 0
    }

    override fun setupAdapter() {
        adapter = StorageImageAdapter()

        (binding as FragmentImagesReceivedBinding).recyclerView.layoutManager =
            GridLayoutManager(context, 3)

        // Inflating with the RecyclerView as parent but attachToRoot false gives the view the
        // list's layout params without adding it to the list. It is then handed to the adapter as
        // its empty view.
        val loadingView = layoutInflater.inflate(R.layout.layout_storage_empty, (binding as FragmentImagesReceivedBinding).recyclerView, false)
        adapter.setEmptyView(loadingView)

        (binding as FragmentImagesReceivedBinding).recyclerView.adapter = adapter

        // Add padding between items
        (binding as FragmentImagesReceivedBinding).recyclerView.addItemDecoration(
            StorageGridItemDecoration(3f, 3f, 0f, 0f)
        )

        // Asks for the data set of this direction; results come back through mediaList, which
        // observeData listens to.
        viewModel.loadData(mediaType, isSent(), false, parentDir, "")
    }

    override fun setupListeners() {
        (binding as FragmentImagesReceivedBinding).deleteIcon.setOnClickListener(
            DeleteClickListener3(this)
        )

        adapter.setOnItemChildClickListener(ImagesItemListener(this))

        (binding as FragmentImagesReceivedBinding).selector.setOnOperateCallback(object: StorageSelectItem.OnOperateCallback {
            override fun onSelected() {
                viewModel.applySelectionDefaults(true, isSent())
            }

            override fun onDeselected() {
                viewModel.applySelectionDefaults(false, isSent())
            }
        })
    }

    override fun observeData() {
        // Bound to viewLifecycleOwner, so the observer is removed when the view is destroyed and
        // is not stacked up again after the view is recreated. Each emission replaces the whole
        // list and redraws every row before updateSelectionUi runs.
        viewModel.mediaList.observe(viewLifecycleOwner, LiveDataObserver {
            adapter.setList(it)
            adapter.notifyDataSetChanged()
            updateSelectionUi()
        })
    }

    override fun onPrepare() {
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): FragmentImagesReceivedBinding = createBinding(inflater)

    /**
     * Only clears the view model's selection, and skips even that when the fragment is detached.
     * Nothing is reloaded here.
     */
    fun reloadIfAttached() {
        if (!isDetached) {
            viewModel.clearSelection()
        }
    }

    open fun createBinding(inflater: LayoutInflater): FragmentImagesReceivedBinding {
        return FragmentImagesReceivedBinding.inflate(layoutInflater)
    }
}
