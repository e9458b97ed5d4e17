/*
 * Compound item that inflates a layout with an icon, a title, a progress view and a storage size
 * line. The constructor reads the icon, a flag for showing the progress view and the title from
 * the CleanerItemView styled attributes by index, then recycles the array. setStorageValue later
 * swaps the placeholder text for a formatted size and switches the item between its enabled and
 * disabled looks.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import obnenia.deletedphotos.recover.deleted.message.R
import obnenia.deletedphotos.recover.deleted.message.databinding.LayoutCleanerOverviewItemBinding

class CleanerItem : ConstraintLayout {

    private lateinit var binding: LayoutCleanerOverviewItemBinding

    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet, 0) {
        val root = inflate(context, R.layout.layout_cleaner_overview_item, this)

        this.binding = LayoutCleanerOverviewItemBinding.bind(root)

        // Indices 0, 1 and 2 below are positions in the StyleableAttrs.CleanerItemView array, not
        // attribute ids, so reordering that array changes what each read returns.
        val itemType = context.obtainStyledAttributes(attributeSet, StyleableAttrs.CleanerItemView)

        val imageId = itemType.getResourceId(0, R.drawable.selector_cleaner_image)
        val title = itemType.getText(2)
        // Defaults to true, so the progress view stays visible unless the attribute sets false.
        val isShowSpinKit = itemType.getBoolean(1, true)

        if (!isShowSpinKit) {
            binding.progressView.visibility = GONE
        }

        root.findViewById<ImageView>(R.id.iv).setImageResource(imageId)
        root.findViewById<TextView>(R.id.tv).text = title

        itemType.recycle()
    }

    fun setStorageValue(value: Long) {
        binding.textView.visibility = GONE
        binding.tvFileSize.visibility = VISIBLE
        binding.tvFileSize.text = StorageUtils.formatFileSize(value)
        // Only a positive size gives the enabled look; zero or a negative value gives the disabled
        // color and an unselected second image.
        if (value > 0L) {
            binding.dividerView.visibility = VISIBLE
            binding.secondImage.isSelected = true

            binding.tvFileSize.setTextColor(
                ResourcesCompat.getColor(
                    resources,
                    R.color.color_txt_storage_enable,
                    null
                )
            )
        } else {
            // INVISIBLE rather than GONE keeps the divider's space, so the surrounding layout does
            // not shift.
            binding.dividerView.visibility = INVISIBLE
            binding.secondImage.isSelected = false

            binding.tvFileSize.setTextColor(
                ResourcesCompat.getColor(
                    resources,
                    R.color.color_txt_storage_disable,
                    null
                )
            )
        }
    }

}
