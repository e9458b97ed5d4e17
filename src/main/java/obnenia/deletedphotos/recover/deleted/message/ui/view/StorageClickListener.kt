package obnenia.deletedphotos.recover.deleted.message.ui.view

import android.Manifest
import android.view.View
import obnenia.deletedphotos.recover.deleted.message.ui.activity.SplashActivity
import obnenia.deletedphotos.recover.deleted.message.ui.fragment.guide.GuidePageThreeFragment

/** The storage switch of the permission page: asks for the storage permission (answered in SplashActivity). */
class StorageClickListener(val fragment: GuidePageThreeFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        val activity = fragment.activity as? SplashActivity ?: return
        SplashActivity.requestPermissionOrGuide(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE, 1)
    }
}
