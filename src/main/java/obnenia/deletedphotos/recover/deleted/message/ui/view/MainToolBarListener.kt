/*
 * Turns toolbar taps into work on the hosting MainPlanBActivity. Each ToolBarAction is routed by
 * checking which fragment instance the activity currently shows, compared by identity against its
 * status and chat-user fragments. Share, repost and delete read the selection either from the
 * fragment or from the toolbar's selected count, so both must reflect the same selection when
 * these actions fire. Referral taps launch another app through AppLauncher, while help and
 * download station start other activities for a result.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view

import android.content.Context
import androidx.fragment.app.Fragment
import obnenia.deletedphotos.recover.deleted.message.R
import obnenia.deletedphotos.recover.deleted.message.ui.abtest.planb.MainPlanBActivity
import obnenia.deletedphotos.recover.deleted.message.ui.activity.DownloadStationActivity
import obnenia.deletedphotos.recover.deleted.message.ui.activity.FaqActivity

/**
 * The activity is held for the listener's lifetime, and the current fragment is looked up on every
 * call rather than cached.
 */
class MainToolBarListener(val activity: MainPlanBActivity) :
    ToolBarView.ReferralListener() {
    /**
     * Only INTERNAL_REFERRAL is handled. The one matched package is opened as given and logged,
     * and any other package name is replaced by a fixed package.
     */
    override fun onReferral(type: ToolBarView.ToolBarAction, packageName: String) {
        if (type == ToolBarView.ToolBarAction.INTERNAL_REFERRAL) {
            if (packageName == "com.whatscan.web.scanner.dual.app.whatsweb") {
                Analytics.logEvent("click_web", "top")
                AppLauncher.openApp(
                    activity,
                    packageName,
                    "05recovery_topbar"
                )
            } else {
                AppLauncher.openApp(
                    activity,
                    "statussaver.whatsapp.status.video.downloader.business",
                    "05recovery_topbar"
                )
            }
        }
    }

    override fun onAction(type: ToolBarView.ToolBarAction) {
        // Actions without a branch reach the empty else and are ignored.
        when (type) {
            ToolBarView.ToolBarAction.BACK -> activity.toggleDrawer()
            ToolBarView.ToolBarAction.SHARE -> {
                val currFragment: Fragment = activity.currentFragment
                // Identity checks pick the handler. If neither fragment instance is current,
                // sharing does nothing.
                if (currFragment === activity.mFragmentStatus) {
                    activity.mFragmentStatus.shareSelected()
                } else if (currFragment === activity.mFragmentChatUser) {
                    if (activity.mFragmentChatUser.isMediaTabSelected) {
                        if (activity.mFragmentChatUser.isMediaTabSelected) {
                            val mediaFragment = activity.mFragmentChatUser.media
                            // The analytics event is logged only when a selection exists, just
                            // before the URIs are handed to ClickUtils.shareFiles.
                            if (mediaFragment.hasSelection) {
                                AnalyticsEvents.mediaShared()
                                ClickUtils.shareFiles(
                                    mediaFragment.requireContext(),
                                    mediaFragment.viewModel.getSelectedUris(512)
                                )
                            }
                        }
                    }
                }
            }
            // Mirrors SHARE and logs the same mediaShared event, but hands the selection to
            // sendToExternalApp or ClickUtils.sendToApps instead.
            ToolBarView.ToolBarAction.REPOST -> {
                val currFragment: Fragment = activity.currentFragment
                if (currFragment === activity.mFragmentStatus) {
                    activity.mFragmentStatus.sendToExternalApp()
                } else if (currFragment === activity.mFragmentChatUser) {
                    if (activity.mFragmentChatUser.isMediaTabSelected) {
                        if (activity.mFragmentChatUser.isMediaTabSelected) {
                            val mediaFragment = activity.mFragmentChatUser.media
                            if (mediaFragment.hasSelection) {
                                AnalyticsEvents.mediaShared()
                                ClickUtils.sendToApps(
                                    mediaFragment.requireContext(),
                                    mediaFragment.viewModel.getSelectedUris(512)
                                )
                            }
                        }
                    }
                }
            }
            ToolBarView.ToolBarAction.HELP -> {
                val currFragment: Fragment = activity.currentFragment
                if (currFragment === activity.mFragmentStatus) {
                    // With the status fragment showing, the dialog uses the chat fragment's chat
                    // view context, so it appears only once that chat is ready.
                    if (activity.mFragmentChatUser.isChatReady) {
                        val context: Context? = activity.mFragmentChatUser.chat.context
                        // A null context skips the dialog silently.
                        if (context != null) {
                            InfoDialog(context).show()
                        }
                    }
                } else {
                    // Request code 128 identifies this result in the activity's onActivityResult.
                    activity.startActivityForResult(FaqActivity.createIntent(activity), 128)
                }
            }
            // Both selection actions go through refreshToolBar and differ only in the flag passed.
            ToolBarView.ToolBarAction.CLOSE_SELECT -> activity.refreshToolBar(true)
            ToolBarView.ToolBarAction.SELECT_ALL -> activity.refreshToolBar(false)
            // REFRESH and RESCAN both restart the media scan.
            ToolBarView.ToolBarAction.REFRESH -> MediaRecoveryCenter.launchInitMediaFile()
            ToolBarView.ToolBarAction.DELETE -> {
                val currFragment: Fragment = activity.currentFragment
                if (currFragment === activity.mFragmentChatUser) {
                    if (activity.mFragmentChatUser.isMediaTabSelected) {
                        // On the media tab, delete refreshes the tab instead of asking for
                        // confirmation.
                        activity.mFragmentChatUser.refreshCurrentTab()
                    } else {
                        val count: Int =
                            activity.binding.toolBar.selectedNum
                        // With 3 selected, the plural string is formatted with 3. A count of 1 or
                        // 0 uses the single-contact string.
                        val notice: String = if (activity.binding.toolBar.selectedNum > 1) {
                            activity.getString(R.string.delete_multi_contacts, count)
                        } else {
                            activity.getString(R.string.delete_single_contact, count)
                        }
                        // The listener deletes nothing itself; removal is delegated to
                        // DeleteChatCallback through showDeleteAll.
                        activity.showDeleteAll(
                            DeleteChatCallback(activity),
                            count,
                            notice
                        )
                    }
                } else if (currFragment === activity.mFragmentStatus) {
                    val count: Int =
                        activity.binding.toolBar.selectedNum
                    // Same rule as for chats: a count of 1 gives the single-status text.
                    val notice: String = if (count > 1) {
                        activity.getString(R.string.delete_multi_statuses, count)
                    } else {
                        activity.getString(R.string.delete_single_status, count)
                    }
                    activity.showDeleteAll(
                        DeleteStatusCallback(activity),
                        count,
                        notice
                    )
                }
            }
            // DELETE_SELECT has an effect only while the status fragment is showing.
            ToolBarView.ToolBarAction.DELETE_SELECT -> if (activity.currentFragment === activity.mFragmentStatus) {
                activity.mFragmentStatus.deleteSelected()
            }
            ToolBarView.ToolBarAction.DOWNLOAD_STATION -> {
                Analytics.logEvent("enter_saved")
                // The result returns to the activity under request code 2.
                activity.startActivityForResult(
                    DownloadStationActivity.createIntent(activity, 1),
                    2
                )
            }
            ToolBarView.ToolBarAction.RESCAN -> MediaRecoveryCenter.launchInitMediaFile()
            else -> {
            }
        }
    }
}
