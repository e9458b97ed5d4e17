package obnenia.deletedphotos.recover.deleted.message.ui.view

import android.graphics.drawable.Drawable

data class AppItem(
    var name: String,
    val packageName: String,
    var icon: Drawable? = null,
    var isInstall: Boolean = false,
    var selected: Boolean = false
) {
    /**
     * The text starts with AppInfo, not AppItem; appIcon prints through its own toString.
     */
    override fun toString(): String =
        "AppInfo(appName=$name, packageName=$packageName, appIcon=$icon, isInstall=$isInstall, isSelected=$selected)"
}
