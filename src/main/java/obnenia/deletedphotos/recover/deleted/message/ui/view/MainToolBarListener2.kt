/*
 * Routes clicks from the MainActivity toolbar to whichever fragment is showing. onAction picks a
 * branch by the action's ordinal, then compares currentFragment with the activity's media, status
 * and chat fragments, so that share, save and delete act only on the visible screen. Media actions
 * first check the view model's hasSelection; status and chat actions hand the work to the fragment
 * itself or to DeleteAllDialog. onReferral handles only the internal referral action and opens
 * another app by package name.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view

import obnenia.deletedphotos.recover.deleted.message.R
import obnenia.deletedphotos.recover.deleted.message.databinding.ActivityMainBinding
import obnenia.deletedphotos.recover.deleted.message.databinding.FragmentMediaBinding
import obnenia.deletedphotos.recover.deleted.message.ui.activity.DownloadStationActivity
import obnenia.deletedphotos.recover.deleted.message.ui.activity.FaqActivity
import obnenia.deletedphotos.recover.deleted.message.ui.activity.MainActivity

class MainToolBarListener2(val activity: MainActivity):ToolBarView.ReferralListener(){



    // Actions are told apart by their position in ToolBarView.ToolBarAction
    override fun onAction(type: ToolBarView.ToolBarAction) {
        // Any ordinal that has no branch here, such as 4, reaches the empty else branch and does
        // nothing.
        when (type.ordinal) {
            0 -> {
                // Ordinal 0 calls toggleDrawer on the activity.
                activity. toggleDrawer()
            }


            // Ordinal 7 saves the selection: on the media screen it logs mediaShared and downloads
            // the selected files of the fragment's current type; on the status screen,
            // saveSelected does the work.
            7 -> {
                // The fragments are compared by equality, so a screen that is not listed, such as
                // the chat screen here, gets no action.
                when (activity. currentFragment) {
                    activity. mediaFragment -> {
                        val fragment = activity. mediaFragment
                        // Comparing with true treats a null value the same as false, so nothing
                        // runs before hasSelection has been set.
                        if (fragment.viewModel.hasSelection.value == true) {
                            AnalyticsEvents.mediaShared()
                            fragment.viewModel.downloadSelectedFiles(fragment.currentType)
                        }
                    }
                    activity. statusFragment -> {
                        val fragment = activity. statusFragment
                        fragment.saveSelected()
                    }
                }
            }


            // Ordinal 2 either shows an info dialog for the status screen or opens the FAQ screen
            // with request code 128, which the activity's result handling receives.
            2 -> {
                if (activity.currentFragment == activity.statusFragment) {
                    val chatFragment = activity.chatFragment
                    // The dialog appears only when the chat is ready and its inner fragment still
                    // has a context; a detached fragment gives null, and nothing is shown.
                    if (chatFragment.isChatReady()) {
                        val context = chatFragment.chatFragment.context
                        if (context != null) {
                            InfoDialog(context).show()
                        }
                    }
                } else {
                    activity.startActivityForResult(FaqActivity.createIntent(activity), 128)
                }
            }


            // Ordinal 1 shares the selection: media files are shared as the selected URIs of the
            // current type through ClickUtils, and status items through shareSelected.
            1 -> {
                when (activity. currentFragment) {
                    activity. mediaFragment -> {
                        val fragment = activity. mediaFragment
                        if (fragment.viewModel.hasSelection.value == true) {
                            AnalyticsEvents.mediaShared()
                            ClickUtils.shareFiles(
                                fragment.requireContext(),
                                fragment.viewModel.getSelectedUris(fragment.currentType)
                            )
                        }
                    }
                    activity. statusFragment -> {
                        val fragment = activity. statusFragment
                        fragment.shareSelected()
                    }
                }
            }


            5 -> {
                // CLOSE_SELECT: the close icon ends the selection.
                activity.setEditMode(false, false)
            }


            // Ordinal 6 deletes: media is deleted directly, while chat and status open
            // DeleteAllDialog with a callback that is bound to the activity.
            6 -> {
                when (activity. currentFragment) {
                    activity. mediaFragment -> {
                        val fragment = activity. mediaFragment
                        // The toolbar's count is updated from fragment.unreadCount even when
                        // nothing was selected.
                        if (fragment.viewModel.hasSelection.value == true) {
                            // The pager page index chooses the argument: pages 0 to 4 give 1, 2,
                            // 4, 32 and 16, and any other page gives 8.
                            when ((fragment.binding!! as FragmentMediaBinding).pager.currentItem) {
                                0 -> fragment.viewModel.deleteSelectedFiles(1)
                                1 -> fragment.viewModel.deleteSelectedFiles(2)
                                2 -> fragment.viewModel.deleteSelectedFiles(4)
                                3 -> fragment.viewModel.deleteSelectedFiles(32)
                                4 -> fragment.viewModel.deleteSelectedFiles(16)
                                else -> fragment.viewModel.deleteSelectedFiles(8)
                            }
                        }
                        (activity.binding!! as ActivityMainBinding).toolBar.updateSelectedCount(fragment.unreadCount)
                    }
                    activity. chatFragment -> {
                        // 批量处理联系人删除
                        val totalSelected = (activity.binding!! as ActivityMainBinding).toolBar.selectedNum
                        // A count above 1 picks the plural string and 1 or 0 picks the singular
                        // one; a count of 3, for example, formats delete_multi_contacts with 3.
                        val message = if ((activity.binding!! as ActivityMainBinding).toolBar.selectedNum > 1)
                            activity.getString(R.string.delete_multi_contacts, totalSelected)
                        else
                            activity.getString(R.string.delete_single_contact, totalSelected)
                        // Nothing is deleted here; the dialog receives the count, the message and
                        // ChatDeleteCallback.
                        DeleteAllDialog.showDeleteAll(activity, ChatDeleteCallback(activity), totalSelected, message)
                    }
                    activity. statusFragment -> {
                        // 批量处理状态删除
                        val totalSelected = (activity.binding!! as ActivityMainBinding).toolBar.selectedNum
                        val message = if (totalSelected > 1)
                            activity.getString(R.string.delete_multi_statuses, totalSelected)
                        else
                            activity.getString(R.string.delete_single_status, totalSelected)
                        DeleteAllDialog.showDeleteAll(activity, StatusDeleteCallback(activity), totalSelected, message)
                    }
                }
            }

            // Ordinal 3 acts only on the status screen and does nothing on the others.
            3 -> {
                if (activity.currentFragment == activity.statusFragment) {
                    activity.statusFragment.sendToExternalApp()
                }
            }

            // Ordinals 8 and 9 both call updateToolbarForFragment, with true for 8 and false for
            // 9.
            8 -> {
                MainActivity.updateToolbarForFragment(activity, true)
            }

            9 -> {
                MainActivity.updateToolbarForFragment(activity, false)
            }

            // Ordinal 12 opens DownloadStationActivity with argument 1 and request code 2. From
            // the status screen the activity starts it; from the media screen the fragment starts
            // it, so the result returns to the fragment, and "enter_saved" is logged first.
            12 -> {
                when (activity.currentFragment) {
                    activity.statusFragment -> {
                        activity.startActivityForResult(DownloadStationActivity.createIntent(activity, 1), 2)
                    }

                    activity.mediaFragment -> {
                        val fragment = activity.mediaFragment
                        Analytics.logEvent("enter_saved")
                        fragment.startActivityForResult(DownloadStationActivity.createIntent(fragment.requireContext(),1),2)
                    }
                }
            }



            else -> {
            }
        }
    }




    /**
     * Other action types are ignored. Any package name other than cloneSpacePackage still opens
     * businessPackage, and both branches pass the same source tag.
     */
    override fun onReferral(type: ToolBarView.ToolBarAction, packageName: String) {

        if (type == ToolBarView.ToolBarAction.INTERNAL_REFERRAL) {
            val cloneSpacePackage = "com.whatscan.web.scanner.dual.app.whatsweb"
            val businessPackage = "statussaver.whatsapp.status.video.downloader.business"

            when (packageName) {
                cloneSpacePackage -> {
                    Analytics.logEvent("click_web", "top")
                    AppLauncher.openApp(activity, cloneSpacePackage, "05recovery_topbar")
                }
               else -> {
                    AppLauncher.openApp(activity, businessPackage, "05recovery_topbar")
                }
            }

        }

    }

}
