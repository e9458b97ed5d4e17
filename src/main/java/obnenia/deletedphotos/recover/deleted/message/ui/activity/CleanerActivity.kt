/*
 * Base activity for media screens. It reads the media type and two directory strings from the
 * launching intent, shows a PhotoViewer inside a container the caller supplies, and offers a sort
 * popup. showPhotoViewer stores the viewer in photoViewer and shows an ad.
 * DetailsCallback.onDestroyView undoes both: it empties the container, clears the field and hides
 * the ad. The pause and destroy hooks reach the open viewer through photoViewer. sortMode decides
 * which sort option the popup marks as selected, and the popup's listeners receive this activity.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.activity

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.viewbinding.ViewBinding
import obnenia.deletedphotos.recover.deleted.message.R
import obnenia.deletedphotos.recover.deleted.message.base.BaseActivity
import obnenia.deletedphotos.recover.deleted.message.ui.view.AdManager
import obnenia.deletedphotos.recover.deleted.message.ui.view.DateFormats
import obnenia.deletedphotos.recover.deleted.message.ui.view.DetailsCloseCallback
import obnenia.deletedphotos.recover.deleted.message.ui.view.DisplayUtils
import obnenia.deletedphotos.recover.deleted.message.ui.view.ImagesCallback
import obnenia.deletedphotos.recover.deleted.message.ui.view.MediaFileItem
import obnenia.deletedphotos.recover.deleted.message.ui.view.MediaItemCallback
import obnenia.deletedphotos.recover.deleted.message.ui.view.PhotoViewer
import obnenia.deletedphotos.recover.deleted.message.ui.view.SortCallback
import obnenia.deletedphotos.recover.deleted.message.ui.view.SortOptionClickListener
import obnenia.deletedphotos.recover.deleted.message.ui.view.StorageUtils
import obnenia.deletedphotos.recover.deleted.message.ui.view.TimeSortClickListener
import obnenia.deletedphotos.recover.deleted.message.ui.view.TransferCallback

abstract class CleanerActivity<T : ViewBinding> : BaseActivity<T>(), TransferCallback {

    /**
     * Set only while a viewer is attached: showPhotoViewer assigns it and
     * DetailsCallback.onDestroyView clears it, so the lifecycle hooks use safe calls.
     */
    var photoViewer: PhotoViewer? = null
    // 0: sorted by time, otherwise by size
    @JvmField var sortMode: Int = 0
    /**
     * Defaults to 1 when the "TYPE" extra is absent; initViews picks the toolbar title from it and
     * showPhotoViewer passes it to the viewer.
     */
    var mediaType: Int = 1
    /**
     * Both directory fields become empty strings when their intent extras are missing.
     */
    var receivedParentDir: String = ""
    var sentParentDir: String = ""
    var toolbarTitle: String = ""

    companion object {
        val MEDIA_ACTIVITY_CLASSES: List<Class<*>> = listOf(MainActivity::class.java)
    }

    /**
     * selectedIndex must lie inside images. With three images, index 3 makes images[selectedIndex]
     * throw before anything is attached.
     */
    fun showPhotoViewer(
        container: ViewGroup,
        images: List<MediaFileItem>,
        selectedIndex: Int,
        imagesCallback: ImagesCallback,
    ) {
        val type = this.mediaType
        val files = ArrayList<MediaFileItem>()
        // Forwards every item action from the viewer unchanged to the caller's imagesCallback.
        val mediaItemCallback = object : MediaItemCallback() {
            override fun onItemAction(action: Int, item: MediaFileItem) {
                imagesCallback.onItemAction(action, item)
            }
        }
        // Holds the container so it can be emptied when the viewer's view is destroyed.
        val detailsCloseCallback = DetailsCallback(imagesCallback, container, this)
        val mPhotoViewer = PhotoViewer(this)

        mPhotoViewer.setMediaType(type)
        mPhotoViewer.setHostActivity(this)


        // 设置当前选中项
        mPhotoViewer.currentIndex = selectedIndex
        mPhotoViewer.currentItem = images[selectedIndex]

        // 添加完整列表
        mPhotoViewer.mediaItems.addAll(images)
        // Scrolls the pager so the page shown matches currentItem.
        mPhotoViewer.binding.pager.scrollToPosition(selectedIndex)


        // currentItem was assigned just above, so the !! calls read the selected item for the
        // header labels.
        mPhotoViewer.binding.tvTitle.text = mPhotoViewer.currentItem!!.name
        mPhotoViewer.binding.tvSize.text =
            StorageUtils.formatFileSize(mPhotoViewer.currentItem!!.size)
        // The duration label is filled only for video, using the item's date formatted by
        // DateFormats.
        if (mPhotoViewer.isVideo()) {
            mPhotoViewer.binding.tvDuration.text =
                DateFormats.formatDate(mPhotoViewer.currentItem!!.date)
        }

        mPhotoViewer.updateControls(mPhotoViewer.mediaType)
        mPhotoViewer.setOnOperationCallback(mediaItemCallback)
        mPhotoViewer.setDetailsFragmentCallback(detailsCloseCallback)
        // Stored before it is attached, so onPause and onDestroy can reach it as soon as it is
        // visible.
        photoViewer = mPhotoViewer
        // Paired with AdManager.hideAd() in DetailsCallback.onDestroyView().
        AdManager.showAd(this)
        // Clearing first leaves the viewer as the container's only child.
        container.removeAllViews()
        container.addView(photoViewer)
    }

    /**
     * Nested, not inner, so it keeps an explicit reference to the activity whose photoViewer it
     * clears.
     */
    private class DetailsCallback(
        val callback: ImagesCallback,
        val container: ViewGroup,
        val activity: CleanerActivity<*>
    ) : DetailsCloseCallback {

        override fun onClose() {
            callback.onDetailsClosed()
        }

        /**
         * Empties the container, drops the viewer reference, notifies the caller, then hides the
         * ad shown in showPhotoViewer.
         */
        override fun onDestroyView() {
            container.removeAllViews()
            activity.photoViewer = null
            callback.onDetailsDestroyed()
            AdManager.hideAd(activity)
        }
    }


    /**
     * Does nothing here; subclasses override it to supply their own menu.
     */
    open fun showMoreMenu(anchor: View) {


    }


    /**
     * Builds a focusable popup with a time row and a size row. The check icon and the highlight
     * colour follow sortMode: 0 marks time, any other value marks size. Each row gets its own
     * listener, which also receives the popup so it can be dismissed.
     */
    fun showSortMenu(anchor: View, callback: SortCallback) {
        // Inflate the popup menu layout
        val inflater = layoutInflater
        val popupView = inflater.inflate(R.layout.layout_storage_sort, null, false)

        // Create the popup window
        val popupWindow =
            PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)

        val itemSortByTimeIv = popupView.findViewById<ImageView>(R.id.iv_sort_by_time)
        val itemSortBySizeIv = popupView.findViewById<ImageView>(R.id.iv_sort_by_size)
        val sortByTimeTv = popupView.findViewById<TextView>(R.id.tv_sort_by_time)
        val sortBySizeTv = popupView.findViewById<TextView>(R.id.tv_sort_by_size)

        val itemSortByNameFl = popupView.findViewById<FrameLayout>(R.id.fl_item_sort_by_time)

        val menuItemSelectedTextColorId =
            ResourcesCompat.getColor(resources, R.color.color_sort_menu_selected, theme)
        val menuItemNormalTextColorId =
            ResourcesCompat.getColor(resources, R.color.color_sort_menu_normal, theme)
        if (sortMode == 0) {
            itemSortByTimeIv.visibility = View.VISIBLE
            itemSortBySizeIv.visibility = View.INVISIBLE
            sortByTimeTv.setTextColor(menuItemSelectedTextColorId)
            sortBySizeTv.setTextColor(menuItemNormalTextColorId)
        } else {
            itemSortByTimeIv.visibility = View.INVISIBLE
            itemSortBySizeIv.visibility = View.VISIBLE
            sortByTimeTv.setTextColor(menuItemNormalTextColorId)
            sortBySizeTv.setTextColor(menuItemSelectedTextColorId)
        }

        // This listener gets the selected colour for the time text and the normal colour for the
        // size text. The size listener below gets them the other way round.
        val itemSortByNameOnClickListener = TimeSortClickListener(
            this@CleanerActivity,
            itemSortByTimeIv,
            itemSortBySizeIv,
            sortByTimeTv,
            menuItemSelectedTextColorId,
            sortBySizeTv,
            menuItemNormalTextColorId,
            callback,
            popupWindow
        )
        itemSortByNameFl.setOnClickListener(itemSortByNameOnClickListener)

        val itemSortByDateFl =
            popupView.findViewById<FrameLayout>(R.id.fl_item_sort_by_size)


        val itemSortByDateOnClickListener = SortOptionClickListener(
            this@CleanerActivity,
            itemSortByTimeIv,
            itemSortBySizeIv,
            sortByTimeTv,
            menuItemNormalTextColorId,
            sortBySizeTv,
            menuItemSelectedTextColorId,
            callback,
            popupWindow
        )
        itemSortByDateFl.setOnClickListener(itemSortByDateOnClickListener)

        // The popup's top is the anchor's bottom edge in window coordinates, moved up by 15dp. If
        // the anchor sits at y 200 with height 100 and dpToPx(15f) returns 45, the popup opens at
        // y 255, offset 11dp from the end edge.
        val location = IntArray(2)
        anchor.getLocationInWindow(location)
        val anchorY = location[1]

        val yOffset = anchorY + anchor.height

        popupView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)

        popupWindow.showAtLocation(
            anchor, Gravity.TOP or Gravity.END,
            DisplayUtils.dpToPx(11.0f),
            yOffset - DisplayUtils.dpToPx(15.0f)
        )
    }


    /**
     * Missing extras fall back to type 1 (images) and to empty directories. Any type outside the
     * listed values, for example 128, gets the wallpaper title.
     */
    override fun initViews() {
        mediaType = intent.getIntExtra("TYPE", 1)
        receivedParentDir = intent.getStringExtra("RECEIVED_PARENT_DIR") ?: ""
        sentParentDir = intent.getStringExtra("SENT_PARENT_DIR") ?: ""
        toolbarTitle = when (mediaType) {
            1 -> this.getString(R.string.str_images)
            2 -> getString(R.string.str_video)
            4 -> getString(R.string.str_voice_msg)
            8 -> getString(R.string.str_audio)
            16 -> getString(R.string.str_docs)
            32 -> getString(R.string.str_stickers)
            64 -> getString(R.string.str_gifs)
            256 -> getString(R.string.str_profile)
            else -> getString(R.string.str_wallpaper)
        }
    }

    /**
     * Releases the open viewer's player when the activity is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        photoViewer?.releasePlayer()
    }

    /**
     * Pauses playback when the activity leaves the foreground.
     */
    override fun onPause() {
        super.onPause()
        photoViewer?.pauseIfPlaying()
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * No-op; as an override it stays open, so subclasses can handle transfer results and progress.
     */
    override fun onResult(type: Int, result: List<MediaFileItem>, callback: ImagesCallback) {

    }

    override fun onProgress(size: Long, current: Int, total: Int) {

    }
}
