package obnenia.deletedphotos.recover.deleted.message.ui.view

import obnenia.deletedphotos.recover.deleted.message.databinding.ActivitySplashBinding
import obnenia.deletedphotos.recover.deleted.message.ui.activity.SplashActivity

/**
 * Follows the guide state of StartupViewModel on the splash screen: 0 the choose-apps page, 1 the
 * permission page, 3 and 4 the guide is done and the main screen opens, 8 the user backed out.
 */
class StepStateHandler(val activity: SplashActivity) : (Int?) -> Unit {
    override fun invoke(state: Int?) {
        val pager = (activity.binding as ActivitySplashBinding).pager
        when (state) {
            0, 1 -> {
                activity.supportFragmentManager.popBackStack(null, androidx.fragment.app.FragmentManager.POP_BACK_STACK_INCLUSIVE)
                pager.currentItem = state
            }
            3, 4 -> {
                // The guide is shown once: from now on the splash goes straight to the main screen.
                AppUtils.AppPrefs.prefEditor(activity).putLong("PREF_FIRST_USE_APP", System.currentTimeMillis()).commit()
                MediaRecoveryCenter.launchInitMediaFile()
                SplashActivity.openMainActivity(activity)
            }
            8 -> activity.finish()
        }
    }
}
