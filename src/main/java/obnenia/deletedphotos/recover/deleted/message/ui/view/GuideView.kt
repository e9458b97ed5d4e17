/*
 * Guide row that inflates an icon-and-title layout and fills it from the GuideView styled
 * attributes. Index 0 is the icon, with a default drawable, and index 1 is the initial title. The
 * binding is kept so that setText can later replace that title.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import obnenia.deletedphotos.recover.deleted.message.R
import obnenia.deletedphotos.recover.deleted.message.databinding.GuideItemBinding

class GuideView : LinearLayout {

    private lateinit var binding: GuideItemBinding

    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet, 0) {
        val root = inflate(context, R.layout.guide_item, this)

        this.binding = GuideItemBinding.bind(root)

        val itemType: TypedArray = context.obtainStyledAttributes(attributeSet, StyleableAttrs.GuideView)
        val imageId: Int = itemType.getResourceId(0, R.drawable.guide_notification_on)
        // getText returns null when the attribute is absent, which leaves the title empty.
        val title = itemType.getText(1)
        root.findViewById<ImageView>(R.id.iv).setImageResource(imageId)
        root.findViewById<TextView>(R.id.tv).text = title

        itemType.recycle()
    }

    fun setText(string: String) {
        this.binding.tv.text = string
    }

}
