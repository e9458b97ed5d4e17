package obnenia.deletedphotos.recover.deleted.message.ui.view

import android.os.Build
import android.os.Handler
import android.os.Looper
import androidx.annotation.VisibleForTesting
import java.util.concurrent.Executor

object UiThreadHelper {
    fun isMainThread(): Boolean {
        val mainLooper = Looper.getMainLooper() ?: return false
        // API 23 added Looper.isCurrentThread; older releases compare threads, and a calling
        // thread without a looper never counts as main.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            mainLooper.isCurrentThread
        } else {
            Looper.myLooper()?.run { mainLooper.thread == thread } ?: false
        }
    }

    private val UI_HANDLER = Handler(Looper.getMainLooper())

    @VisibleForTesting
    internal var uiExecutor: Executor? = null

    fun runOnUiThread(runnable: Runnable) {
        // On the main thread the runnable runs inline and finishes before this returns; elsewhere
        // it is queued.
        if (isMainThread()) {
            runnable.run()
        } else {
            val executor = uiExecutor
            if (executor != null) {
                executor.execute(runnable)
            } else {
                UI_HANDLER.post(runnable)
            }
        }
    }
}
