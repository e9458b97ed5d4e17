package obnenia.deletedphotos.recover.deleted.message.ui.view

import android.content.Context
import android.content.Intent
import android.net.Uri

/** Opens another app of the maker: the app itself when installed, else its store page. */
object AppLauncher {
    @JvmStatic
    fun openApp(context: Context, packageName: String, referrer: String) {
        val launch = context.packageManager.getLaunchIntentForPackage(packageName)
        val intent = launch ?: Intent(
            Intent.ACTION_VIEW,
            Uri.parse("market://details?id=$packageName&referrer=utm_source%3D$referrer")
        )
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }
}
