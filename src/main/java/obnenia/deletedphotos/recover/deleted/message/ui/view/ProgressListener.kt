/*
 * Callback contract reporting integer progress, error and completion values.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view

interface ProgressListener {
    fun onProgress(progress: Int)
    fun onError(error:Int)
    fun onComplete(complete:Int)
}
