package obnenia.deletedphotos.recover.deleted.message.ui.view

import android.content.Context
import android.content.pm.PackageManager
import org.json.JSONArray
import org.json.JSONObject

/**
 * The chat apps the user picked to monitor (kept in the preferences, in the user's order), the app
 * shown on the main screen, and the unread count of each app type.
 */
object AppBadgeRegistry {
    private const val PREFS = "app_badge_registry"
    private const val KEY_APPS = "apps"

    /** Unread messages per app type. */
    @JvmField
    val badgeCounts: MutableMap<Int, Int> = HashMap()

    private val apps = ArrayList<AppItem>()

    var currentApp: AppItem = AppItem(AppConstants.APP_TITLES[0], AppConstants.PACKAGES[0])

    val selectedApp: AppItem get() = currentApp

    /** The packages whose notifications are captured: the monitored ones. */
    @JvmStatic
    val targetPackages: TargetPackages
        get() = synchronized(apps) { TargetPackages(apps.filter { it.selected }.map { it.packageName }) }

    /** What NotificationFilter asks of the monitored packages: startsWith(pkg) holds when pkg is one of them. */
    class TargetPackages(private val packages: List<String>) {
        fun startsWith(packageName: String): Boolean = packageName in packages
        override fun toString() = packages.joinToString(",")
    }

    /** The app type of a package: its index in AppConstants.PACKAGES, or -1. */
    @JvmStatic
    fun getAppId(packageName: String?): Int = AppConstants.PACKAGES.indexOf(packageName)

    @JvmStatic
    fun getAppType(packageName: String?): Int = getAppId(packageName)

    @JvmStatic
    fun appTypeOf(packageName: String?): Int = getAppId(packageName)

    @JvmStatic
    fun getTypeIndex(packageName: String?): Int = getAppId(packageName)

    /** The unread count of the app shown now. */
    @JvmStatic
    fun getBadgeCount(): Int = badgeCounts[getAppId(currentApp.packageName)] ?: 0

    /** Each monitored app gets its unread count entry (the chat list refreshes the entries there are). */
    private fun countMonitored() = apps.filter { it.selected }.forEach { badgeCounts.putIfAbsent(getAppId(it.packageName), 0) }

    /** Loads the saved picks once per process. */
    @JvmStatic
    fun register(context: Context) {
        synchronized(apps) {
            if (apps.isEmpty()) {
                apps.addAll(loadApps(context))
                // the first pick is shown at the start; a later switch in the drawer stays
                apps.firstOrNull { it.selected }?.let { currentApp = it }
            }
            countMonitored()
        }
    }

    /** Every known chat app, in the saved order, with its pick and whether it is installed. */
    @JvmStatic
    fun loadApps(context: Context): MutableList<AppItem> {
        val pm = context.packageManager
        val saved = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(KEY_APPS, null)
        val result = ArrayList<AppItem>()
        if (saved != null) {
            val array = JSONArray(saved)
            for (i in 0 until array.length()) {
                val o = array.getJSONObject(i)
                val pkg = o.getString("packageName")
                if (getAppId(pkg) >= 0) result.add(AppItem(AppConstants.APP_TITLES[getAppId(pkg)], pkg, selected = o.getBoolean("selected")))
            }
        }
        AppConstants.PACKAGES.forEachIndexed { i, pkg ->
            if (result.none { it.packageName == pkg }) result.add(AppItem(AppConstants.APP_TITLES[i], pkg))
        }
        for (item in result) {
            try {
                pm.getPackageInfo(item.packageName, 0)
                item.isInstall = true
                item.icon = pm.getApplicationIcon(item.packageName)
            } catch (e: PackageManager.NameNotFoundException) {
                // not installed, or installed without an icon of its own
            }
        }
        return result
    }

    @JvmStatic
    fun getAppList(context: Context): List<AppItem> {
        register(context)
        return synchronized(apps) { ArrayList(apps) }
    }

    /** Keeps the list, its order and picks, for this process and the next. */
    @JvmStatic
    fun saveApps(list: List<AppItem?>) {
        val array = JSONArray()
        val items = list.filterNotNull()
        items.forEach { array.put(JSONObject().put("packageName", it.packageName).put("selected", it.selected)) }
        val context = obnenia.deletedphotos.recover.deleted.message.ObneNiaApplication.getInstance()
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putString(KEY_APPS, array.toString()).apply()
        synchronized(apps) {
            apps.clear()
            apps.addAll(items)
            if (items.none { it.selected && it.packageName == currentApp.packageName }) {
                items.firstOrNull { it.selected }?.let { currentApp = it }
            }
            countMonitored()
        }
    }

    @JvmStatic
    fun save(list: List<AppItem?>) = saveApps(list)
}
