package obnenia.deletedphotos.recover.deleted.message.ui.view

import android.graphics.drawable.Drawable

data class AppItem(
    var appName: String,
    val packageName: String,
    var appIcon: Drawable? = null,
    var isInstall: Boolean = false,
    var isSelected: Boolean = false
) {
    /**
     * The text starts with AppInfo, not AppItem; appIcon prints through its own toString.
     */
    override fun toString(): String =
        "AppInfo(appName=$appName, packageName=$packageName, appIcon=$appIcon, isInstall=$isInstall, isSelected=$isSelected)"
}
