/*
 * Exit screen built from an inflated ActivityExitAdBinding whose back icon and two feedback views
 * each get a click listener object built with this activity, so what a tap does is decided by
 * those listener classes rather than here.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.activity

import obnenia.deletedphotos.recover.deleted.message.base.BaseActivity
import obnenia.deletedphotos.recover.deleted.message.databinding.ActivityExitAdBinding
import obnenia.deletedphotos.recover.deleted.message.ui.view.ExitAdClickListener
import obnenia.deletedphotos.recover.deleted.message.ui.view.ExitClickListener
import obnenia.deletedphotos.recover.deleted.message.ui.view.FeedbackClickListener2

class ExitAdActivity : BaseActivity<ActivityExitAdBinding>() {
    override fun createBinding(): ActivityExitAdBinding {
        return ActivityExitAdBinding.inflate(layoutInflater)
    }

    override fun usesDefaultStatusBar(): Boolean = false
    override fun shouldAdjustStatusBar(): Boolean = true

    override fun initViews() {
        binding.ivBack.setOnClickListener(ExitAdClickListener(this))
        // The feedback row and the feedback icon get different listener classes, so tapping either
        // can behave differently.
        binding.llFeedback.setOnClickListener(ExitClickListener(this))
        binding.ivFeedback.setOnClickListener(FeedbackClickListener2(this))

    }

    companion object {
        const val DEFAULT_MODE = 0
    }
}
