package obnenia.deletedphotos.recover.deleted.message.ui.view

import android.app.Dialog

/**
 * Constructed with a null context. The shared flag starts false.
 */
class BaseDialog protected constructor() : Dialog(null) {

    companion object {
        @JvmField
        var enabled = false
    }

}
