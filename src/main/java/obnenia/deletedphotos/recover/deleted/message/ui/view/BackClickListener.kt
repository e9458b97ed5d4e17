package obnenia.deletedphotos.recover.deleted.message.ui.view

import android.app.Activity
import android.view.View

/** A back arrow; each constructor says what its screen closes. */
class BackClickListener private constructor(private val action: () -> Unit) : View.OnClickListener {
    /** The full-screen viewer: the host is told it closed, then the player goes and the host removes the viewer. */
    constructor(viewer: PhotoViewer) : this({
        viewer.pauseIfPlaying()
        viewer.detailsCallback?.onClose()
        viewer.releasePlayer()
    })

    /** A screen's toolbar arrow: the screen closes. */
    constructor(activity: Activity) : this({ activity.finish() })

    override fun onClick(view: View) = action()
}
