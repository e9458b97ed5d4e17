package obnenia.deletedphotos.recover.deleted.message.ui.view

/** The chat app of an app type (its index in AppConstants.PACKAGES). */
object AppInfoProvider {
    @JvmStatic
    fun getAppInfo(appType: Int): AppItem? =
        AppConstants.PACKAGES.getOrNull(appType)?.let { AppItem(AppConstants.APP_TITLES[appType], it) }
}
