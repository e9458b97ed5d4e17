/*
 * Grows the header background image so that it also covers the status bar, keeping its aspect
 * ratio. The work runs once, from the first pre-draw pass of the header layout, when the view
 * sizes are known.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view

import android.view.ViewTreeObserver
import android.widget.ImageView
import obnenia.deletedphotos.recover.deleted.message.R
import obnenia.deletedphotos.recover.deleted.message.ui.activity.MainActivity

/**
 * Enlarges the background image by the status bar height, keeping its aspect ratio.
 */
class BackgroundSizeListener(@JvmField val activity: MainActivity) : ViewTreeObserver.OnPreDrawListener {
    override fun onPreDraw(): Boolean {
        // The listener removes itself first, so the image is enlarged only once and later draws do
        // not keep growing it.
        MainActivity.getBinding(activity).headerLayout.root.viewTreeObserver.removeOnPreDrawListener(this)
        val ivBg: ImageView = MainActivity.getBinding(activity).headerLayout.root.findViewById(R.id.iv_bg)
        val statusBar: StatusBarView = MainActivity.getBinding(activity).headerLayout.root.findViewById(R.id.status_bar)
        val totalHeight = statusBar.height + ivBg.height
        // The width grows in proportion to the height. For example, a 24 px status bar over a
        // 400×200 image gives a height of 224 and a width of 224 / 200 × 400 = 448.
        val totalWidth = totalHeight.toFloat() / ivBg.height * ivBg.width
        ivBg.layoutParams = ivBg.layoutParams.also {
            it.height = totalHeight
            it.width = totalWidth.toInt()
        }
        return true
    }
}
