/*
 * Image list for received files, with a factory that builds it from a media type and a parent
 * directory.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.fragment.cleaner

import android.os.Bundle

class ImagesReceivedFragment : StorageImagesFragment() {
    override fun isSent(): Boolean {
        return false
    }

    companion object {
        @JvmStatic
        fun newInstance(mediaType: Int, parentDir: String): ImagesReceivedFragment {
            val args = Bundle()
            args.putInt("ARGUMENT_MEDIA_TYPE", mediaType)
            args.putString("ARGUMENT_PARENT_DIR", parentDir)
            val fragment = ImagesReceivedFragment()
            // Passing the values as arguments lets them survive when the system recreates the
            // fragment.
            fragment.setArguments(args)
            return fragment
        }
    }
}
