/*
 * Sets up the help screen: the back icon and each of the five question rows get listeners, every
 * answer starts hidden, and a phrase in the second answer becomes a tappable span.
 * updateExpandState applies one visibility to all six answer groups and one rotation to all five
 * arrows, so the answers open and close together rather than one by one.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.activity

import android.content.Context
import android.content.Intent
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import obnenia.deletedphotos.recover.deleted.message.R
import obnenia.deletedphotos.recover.deleted.message.base.BaseActivity
import obnenia.deletedphotos.recover.deleted.message.databinding.ActivityFaqBinding
import obnenia.deletedphotos.recover.deleted.message.ui.view.FaqBackClickListener
import obnenia.deletedphotos.recover.deleted.message.ui.view.FaqClickListener
import obnenia.deletedphotos.recover.deleted.message.ui.view.LinkClickListener
import obnenia.deletedphotos.recover.deleted.message.ui.view.NotificationSettingsListener
import obnenia.deletedphotos.recover.deleted.message.ui.view.TextRange

/** Questions and answers on using the app; a tap on a question shows the answers. */
class FaqActivity : BaseActivity<ActivityFaqBinding>() {

    companion object {
        const val DEFAULT_FLAG = 0

        /**
         * JvmStatic lets Java callers write FaqActivity.createIntent without going through
         * Companion.
         */
        @JvmStatic
        fun createIntent(context: Context): Intent = Intent(context, FaqActivity::class.java)
    }

    override fun createBinding(): ActivityFaqBinding = ActivityFaqBinding.inflate(layoutInflater)

    override fun shouldAdjustStatusBar(): Boolean = true

    override fun initViews() {
        binding.ivBack.setOnClickListener(FaqBackClickListener(this))
        // Each question row gets its own FaqClickListener, all bound to this activity.
        for (question in arrayOf(binding.tvQuestion1, binding.tvQuestion2, binding.tvQuestion3, binding.tvQuestion4, binding.tvQuestion5)) {
            question.setOnClickListener(FaqClickListener(this))
        }
        // Starts collapsed: groups GONE and arrows at 0 degrees.
        updateExpandState(false)
        linkNotificationSettings(binding.tvAnswer2)
    }

    /** Makes the words "notification settings" in the answer a link that opens those settings. */
    private fun linkNotificationSettings(answer: TextView) {
        val text = answer.text.toString()
        val word = getString(R.string.faq_link_notification_settings)
        val start = text.indexOf(word)
        // If the phrase is not in the answer text, the answer is left as plain text with no link.
        if (start < 0) return
        // The end is exclusive: in "Open notification settings now" the phrase starts at 5 and has
        // 21 characters, giving the range 5 to 26.
        val range = TextRange(start, start + word.length)
        val listener: LinkClickListener = NotificationSettingsListener(this)
        val spannable = SpannableString(text)
        spannable.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) = listener.openNotificationSettings(word, range, null)
        }, range.start, range.end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        answer.text = spannable
        // Without LinkMovementMethod the TextView does not pass taps to the ClickableSpan.
        answer.movementMethod = LinkMovementMethod.getInstance()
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
