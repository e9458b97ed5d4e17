package obnenia.deletedphotos.recover.deleted.message.ui.activity

import android.text.Editable
import android.text.TextWatcher
import androidx.core.content.res.ResourcesCompat
import androidx.viewbinding.ViewBinding
import obnenia.deletedphotos.recover.deleted.message.R
import obnenia.deletedphotos.recover.deleted.message.base.BaseActivity
import obnenia.deletedphotos.recover.deleted.message.databinding.ActivityFeedbackBinding
import obnenia.deletedphotos.recover.deleted.message.ui.view.FeedbackBackClickListener
import obnenia.deletedphotos.recover.deleted.message.ui.view.FeedbackSubmitListener

class FeedbackActivity : BaseActivity<ViewBinding>() {

    /**
     * This cast works only because createBinding returns an ActivityFeedbackBinding. Change one
     * and the other must change with it.
     */
    private val feedbackBinding get() = super.binding as ActivityFeedbackBinding

    override fun shouldAdjustStatusBar(): Boolean {
        return true
    }

    override fun usesDefaultStatusBar(): Boolean {
        return false
    }

    override fun createBinding(): ViewBinding {
        return ActivityFeedbackBinding.inflate(layoutInflater)
    }

    override fun initViews() {
        feedbackBinding.ivBack.setOnClickListener(FeedbackBackClickListener(this))
        feedbackBinding.etReason.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Only non-blank text turns the button on. Empty text, whitespace-only text or a
                // null Editable turns it off.
                updateSubmitButton(s?.isBlank()?.not() ?: false)
            }
        })
        feedbackBinding.tvSubmit.setOnClickListener(FeedbackSubmitListener(this))
        // The watcher fires only on later edits, so the button starts in the off state.
        updateSubmitButton(false)
    }

    /**
     * This only toggles the selected state and the text colour. It does not change isEnabled, so
     * clicks reach FeedbackSubmitListener in either state.
     */
    private fun updateSubmitButton(enable: Boolean) {
        if (enable) {
            feedbackBinding.tvSubmit.isSelected = true
            feedbackBinding.tvSubmit.setTextColor(
                ResourcesCompat.getColor(
                    resources, R.color.white,
                    theme
                )
            )
        } else {
            feedbackBinding.tvSubmit.isSelected = false
            feedbackBinding.tvSubmit.setTextColor(
                ResourcesCompat.getColor(
                    resources, R.color.color_black_29,
                    theme
                )
            )
        }
    }

}
