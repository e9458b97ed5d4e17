/*
 * Drawer entry that inflates an icon-and-title layout and fills it from the DrawerItemView styled
 * attributes. Index 0 is the icon, falling back to a default drawable, and index 1 is the title.
 * Both attributes are read and the array recycled before the views are set.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import obnenia.deletedphotos.recover.deleted.message.R
import obnenia.deletedphotos.recover.deleted.message.databinding.LayoutDrawerItemViewBinding

class DrawerItemView : LinearLayout {

    constructor(context: Context, attributeSet: AttributeSet?) : super(
        context,
        attributeSet,
        0,
        0
    ) {

        val root = inflate(context, R.layout.layout_drawer_item_view, this)

        // The returned binding is not kept; the views are looked up by id below.
        LayoutDrawerItemViewBinding.bind(root)

        val itemType: TypedArray =
            context.obtainStyledAttributes(attributeSet, StyleableAttrs.DrawerItemView)
        val imageId: Int = itemType.getResourceId(0, R.drawable.selector_cleaner_image)
        val title = itemType.getText(1)
        itemType.recycle()

        root.findViewById<ImageView>(R.id.iv).setImageResource(imageId)
        root.findViewById<TextView>(R.id.tv).text = title
    }
}
