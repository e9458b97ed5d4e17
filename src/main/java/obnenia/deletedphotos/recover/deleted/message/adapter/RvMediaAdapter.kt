/*
 * Shows media files in a RecyclerView, mixing date title rows and media rows in one items list and
 * tracking chosen media in selectedItems. getItemViewType marks title items as type 0 and
 * everything else as type 1, and onCreateViewHolder inflates the matching layout. A full bind
 * fills the title date, or the media cover, video duration, check box, expand icon and click
 * handlers. The payload bind only re-evaluates the check box. On the check box, isActivated shows
 * whether the item counts as chosen, and isSelected is set from selectMode on each full bind
 * except for checked recent items.
 */
package obnenia.deletedphotos.recover.deleted.message.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import obnenia.deletedphotos.recover.deleted.message.ObneNiaApplication
import obnenia.deletedphotos.recover.deleted.message.databinding.ItemRvMediaBinding
import obnenia.deletedphotos.recover.deleted.message.databinding.ItemRvMediaTitleBinding
import obnenia.deletedphotos.recover.deleted.message.ui.view.AppConstants
import obnenia.deletedphotos.recover.deleted.message.ui.view.MediaCheckboxClickListener
import obnenia.deletedphotos.recover.deleted.message.ui.view.MediaExpandClickListener
import obnenia.deletedphotos.recover.deleted.message.ui.view.MediaFileUtils2
import obnenia.deletedphotos.recover.deleted.message.ui.view.MediaItem5
import obnenia.deletedphotos.recover.deleted.message.ui.view.MediaItemClickListener2
import obnenia.deletedphotos.recover.deleted.message.ui.view.MediaItemLongClickListener
import obnenia.deletedphotos.recover.deleted.message.ui.view.TimeFormatter
import obnenia.deletedphotos.recover.deleted.message.ui.view.ImageLoader

class RvMediaAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder> {

    var displayCheckBox: Boolean
    var isRecentLayout: Boolean
    var items: ArrayList<MediaItem5> = ArrayList()
    var listener: MediaItemListener? = null
    /**
     * Each full bind copies this into the check box's isSelected flag, and the expand icon shows
     * only while it is true.
     */
    var selectMode: Boolean

    /**
     * setItemSelected appends to this list and keeps each item at most once, as judged by
     * MediaItem5 equality.
     */
    var selectedItems: ArrayList<MediaItem5> = ArrayList()

    constructor(selectMode: Boolean, displayCheckBox: Boolean, displayTitle: Boolean, isRecentLayout: Boolean) {
        this.items = ArrayList()
        this.selectedItems = ArrayList()
        this.selectMode = selectMode
        this.displayCheckBox = displayCheckBox
        this.isRecentLayout = isRecentLayout
    }

    /**
     * Copies items first, then keeps every non-title entry in list order. The result is a new
     * list, so changing it leaves items alone.
     */
    fun getNonTitleItems(): ArrayList<MediaItem5> {
        val allItems: ArrayList<MediaItem5> = ArrayList<MediaItem5>()
        allItems.addAll(items!!)

        val nonTitleItems: ArrayList<MediaItem5> = ArrayList<MediaItem5>()
        for (item in allItems) {
            if (!item.isTitle) {
                nonTitleItems.add(item)
            }
        }

        return nonTitleItems
    }

    override fun getItemCount(): Int {
        return items!!.size
    }

    // title rows are type 0, media rows type 1
    override fun getItemViewType(position: Int): Int {
        // Negative positions and an empty list give type 1 without indexing items; a title item at
        // position 0 gives 0.
        if (position < 0 || items!!.size == 0 || !items!![position].isTitle) {
            return 1
        }
        return 0
    }

    /**
     * Updates the check box and selectedItems together, then always notifies the listener with
     * selectMode true and isAll false. Selecting an item already in the list changes nothing but
     * still notifies, and so does deselecting an absent one.
     */
    fun setItemSelected(selected: Boolean, item: MediaItem5, holder: MediaFileViewHolder) {
        holder.checkbox.setActivated(selected)
        if (selected) {
            if (!selectedItems!!.contains(item)) {
                selectedItems!!.add(item)
            }
        } else if (selectedItems!!.contains(item)) {
            selectedItems!!.remove(item)
        }
        if (listener != null) {
            listener!!.onSelectionChanged(true, selected, item, false)
        }
    }

    /**
     * Title rows and empty payloads fall back to a full bind. For media rows the payload contents
     * are never read. The check box's isSelected flag from the last full bind is used in place of
     * selectMode.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        val item: MediaItem5 = items!![position]
        if (payloads.isNotEmpty() && getItemViewType(position) != 0) {
            val fileHolder = holder as MediaFileViewHolder
            if (displayCheckBox) {
                fileHolder.checkbox.visibility = View.VISIBLE
                // For a checked item on a recent layout bound in select mode, the full bind
                // cleared isSelected, so this branch reads isChecked and the box stays activated.
                if (!fileHolder.checkbox.isSelected) {
                    if (isRecentLayout) {
                        fileHolder.checkbox.isActivated = MediaFileUtils2.isChecked(item)
                    } else {
                        fileHolder.checkbox.isActivated = selectedItems!!.contains(item)
                    }
                } else if (isRecentLayout) {
                    if (MediaFileUtils2.isChecked(item)) {
                        fileHolder.checkbox.isSelected = false
                        fileHolder.checkbox.isActivated = true
                    } else {
                        fileHolder.checkbox.isActivated = selectedItems!!.contains(item)
                    }
                } else {
                    fileHolder.checkbox.isActivated = selectedItems!!.contains(item)
                }
            } else {
                fileHolder.checkbox.visibility = View.GONE
            }
        } else {
            onBindViewHolder(holder, position)
        }
    }

    /**
     * Type 0 and any unknown type get the title layout; only type 1 gets a media row.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == 0) {
            val binding = ItemRvMediaTitleBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return MediaFileTitleViewHolder(binding)
        }
        if (viewType == 1) {
            val binding = ItemRvMediaBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return MediaFileViewHolder(binding)
        }
        val binding = ItemRvMediaTitleBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return MediaFileTitleViewHolder(binding)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item: MediaItem5 = items!![position]
        if (getItemViewType(position) == 0) {
            (holder as MediaFileTitleViewHolder).dateText.text = TimeFormatter.format(item.date, AppConstants.MEDIA_DATE_FORMAT)
        } else {
            val fileHolder = holder as MediaFileViewHolder
            // Loads the cover from item.path using the application context, not the row's own
            // context.
            ImageLoader.with(ObneNiaApplication.getAppContext()).loadPath(item.path).into(fileHolder.cover)
            // Only videos show the duration label; every other row hides it, which clears it on
            // recycled rows.
            if (item.isVideo) {
                fileHolder.timeText.visibility = View.VISIBLE
                fileHolder.timeText.text = TimeFormatter.formatDuration(item.duration)
            } else {
                fileHolder.timeText.visibility = View.GONE
            }
            // Stored on the view so the payload bind can later see which select mode this row was
            // bound with.
            fileHolder.checkbox.isSelected = selectMode
            if (displayCheckBox) {
                fileHolder.checkbox.visibility = View.VISIBLE
                // Outside select mode, a recent layout shows MediaFileUtils2.isChecked and other
                // layouts show membership in selectedItems. In select mode on a recent layout, a
                // checked item is forced activated and its isSelected cleared. Every other
                // select-mode row shows membership in selectedItems.
                if (!selectMode) {
                    if (isRecentLayout) {
                        fileHolder.checkbox.isActivated = MediaFileUtils2.isChecked(item)
                    } else {
                        fileHolder.checkbox.isActivated = selectedItems!!.contains(item)
                    }
                } else if (isRecentLayout) {
                    if (MediaFileUtils2.isChecked(item)) {
                        fileHolder.checkbox.isSelected = false
                        fileHolder.checkbox.isActivated = true
                    } else {
                        fileHolder.checkbox.isActivated = selectedItems!!.contains(item)
                    }
                } else {
                    fileHolder.checkbox.isActivated = selectedItems!!.contains(item)
                }
            } else {
                fileHolder.checkbox.visibility = View.GONE
            }
            if (selectMode) {
                fileHolder.expandIcon.visibility = View.VISIBLE
            } else {
                fileHolder.expandIcon.visibility = View.GONE
            }
            // Handlers are rebuilt on each bind and capture this holder, item and bind-time
            // position.
            fileHolder.checkbox.setOnClickListener(MediaCheckboxClickListener(this, holder, item))
            holder.itemView.setOnClickListener(MediaItemClickListener2(this, holder, item, position))
            holder.itemView.setOnLongClickListener(MediaItemLongClickListener(this, position, item))
            fileHolder.expandIcon.setOnClickListener(MediaExpandClickListener(this, position, item))
        }
    }

    class MediaFileABTestViewHolder protected constructor(itemView: View) :
        RecyclerView.ViewHolder(itemView)

    class MediaFileViewHolder(binding: ItemRvMediaBinding) : RecyclerView.ViewHolder(binding.root) {
        val checkbox: ImageView

        val cover: ImageView
        val expandIcon: ImageView
        val timeText: TextView

        init {
            this.cover = binding.ivCover
            this.expandIcon = binding.ivExpand
            this.checkbox = binding.checkbox
            this.timeText = binding.tvTime
        }
    }

    class MediaFileTitleViewHolder(binding: ItemRvMediaTitleBinding) :
        RecyclerView.ViewHolder(binding.root) {
        val dateText: TextView

        init {
            this.dateText = binding.tvDate
        }
    }

    /**
     * setItemSelected calls onSelectionChanged with selectMode true and isAll false.
     */
    interface MediaItemListener {
        fun onExpandChanged(position: Int, expanded: Boolean, item: MediaItem5)
        fun onItemClick(position: Int, item: MediaItem5)
        fun onSelectionChanged(selectMode: Boolean, selected: Boolean, item: MediaItem5, isAll: Boolean)
    }
}
