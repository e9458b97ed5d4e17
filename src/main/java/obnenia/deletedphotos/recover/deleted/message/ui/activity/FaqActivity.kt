package obnenia.deletedphotos.recover.deleted.message.ui.activity

import android.content.Context
import android.content.Intent
import android.view.View
import obnenia.deletedphotos.recover.deleted.message.base.BaseActivity
import obnenia.deletedphotos.recover.deleted.message.databinding.ActivityFaqBinding
import obnenia.deletedphotos.recover.deleted.message.ui.view.FaqBackClickListener
import obnenia.deletedphotos.recover.deleted.message.ui.view.FaqClickListener

/** Questions and answers on using the app; a tap on a question shows the answers. */
class FaqActivity : BaseActivity<ActivityFaqBinding>() {

    companion object {
        const val DEFAULT_FLAG = 0

        @JvmStatic
        fun createIntent(context: Context): Intent = Intent(context, FaqActivity::class.java)
    }

    override fun createBinding(): ActivityFaqBinding = ActivityFaqBinding.inflate(layoutInflater)

    override fun shouldAdjustStatusBar(): Boolean = true

    override fun initViews() {
        binding.ivBack.setOnClickListener(FaqBackClickListener(this))
        for (question in arrayOf(binding.tvQuestion1, binding.tvQuestion2, binding.tvQuestion3, binding.tvQuestion4, binding.tvQuestion5)) {
            question.setOnClickListener(FaqClickListener(this))
        }
        updateExpandState(false)
    }

    /** Shows (true) or hides the answers; the arrows point up while they show. */
    fun updateExpandState(expand: Boolean) {
        val visibility = if (expand) View.VISIBLE else View.GONE
        for (group in arrayOf(binding.groupQ1, binding.groupQ2, binding.groupQ3, binding.groupQ4, binding.groupQ5, binding.groupQ6)) {
            group.visibility = visibility
        }
        for (arrow in arrayOf(binding.ivArrow1, binding.ivArrow2, binding.ivArrow3, binding.ivArrow4, binding.ivArrow5)) {
            arrow.rotation = if (expand) 180f else 0f
        }
    }
}
