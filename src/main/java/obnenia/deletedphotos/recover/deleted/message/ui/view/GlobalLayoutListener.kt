/*
 * Runs on each layout pass of the select-app screen, measures the window height the keyboard
 * hides, and resizes the spacer only when it changes.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view

import android.graphics.Rect
import android.view.ViewTreeObserver
import obnenia.deletedphotos.recover.deleted.message.databinding.FragmentSelectAppBinding
import obnenia.deletedphotos.recover.deleted.message.ui.fragment.selectapp.SelectAppFragment

/** Keeps the Next button above the keyboard: the spacer under the list takes the keyboard's height. */
class GlobalLayoutListener(val fragment: SelectAppFragment) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        val activity = fragment.activity ?: return
        if (!fragment.isBindingReady()) return
        val decor = activity.window.decorView
        val visible = Rect()
        decor.getWindowVisibleDisplayFrame(visible)
        // Decor height minus the visible bottom, e.g. 2400 minus 1500 gives 900, clamped at zero.
        val height = (decor.height - visible.bottom).coerceAtLeast(0)
        // Resizing requests another layout, which calls this again; this check ends that loop.
        if (height == fragment.softInputHeight) return
        fragment.softInputHeight = height
        val spacer = (fragment.binding as FragmentSelectAppBinding).dividerSecond
        spacer.layoutParams = spacer.layoutParams.apply { this.height = height }
    }
}
