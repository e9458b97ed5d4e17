/*
 * A rating dialog that binds a supplied custom layout, wires five emoji touch targets, a feedback
 * entry and a close button to it, and resizes its card to match the chosen rating. A Lottie
 * animation plays first. When it starts, the main-thread RatingHandler is told to swap it for the
 * emoji buttons two seconds later, and picking an emoji through selectRating cancels that pending
 * swap. selectRating stores a score from 1 to 5 in selectedRating, which dismiss logs. The top
 * score locks the dialog through submitted and schedules dismissRunnable. Each call to show bumps
 * a persisted display counter.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view

import android.animation.Animator
import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.Gravity
import android.view.View
import android.view.ViewTreeObserver
import androidx.annotation.IdRes
import obnenia.deletedphotos.recover.deleted.message.R
import obnenia.deletedphotos.recover.deleted.message.ObneNiaApplication
import obnenia.deletedphotos.recover.deleted.message.databinding.DialogRateBinding

class RateDialog(context: Context, builder: CustomDialog.Builder, val listener: RateListener?) :
    CustomDialog(builder) {
    interface RateListener {
        fun onCancelled()
        fun onRatingSelected()
        fun onClosed()
    }

    abstract class BaseRateListener : RateListener {
        abstract fun onRateDismissed()
    }

    lateinit var binding: DialogRateBinding
    /**
     * Set only by the Excellent choice; once true, selectRating ignores further taps and the back
     * key no longer closes the dialog.
     */
    var submitted = false
    /**
     * 0 means nothing was picked and dismiss logs no event; 1 to 5 map from Angry to Excellent.
     */
    var selectedRating = 0
    val dismissRunnable = DelayedDismiss(listener, this)
    val handler = RatingHandler()
    var showCount = 0

    /**
     * The builder must carry a custom view, or the !! on customView throws while the dialog is
     * being built.
     */
    init {
        window?.apply {
            attributes?.apply {
                width = context.resources.displayMetrics.widthPixels
            }
            // Assigning the attributes back is what makes the window apply the width changed
            // above, which is the full display width.
            attributes = attributes
            setGravity(Gravity.CENTER)
            setBackgroundDrawableResource(android.R.color.transparent)
            DialogRateBinding.bind(builder.customView!!).apply {
                binding = this
                vTouchAngry.setOnClickListener(AngryClickListener(this@RateDialog))
                vTouchSad.setOnClickListener(RateDialogClickListener(this@RateDialog))
                vTouchNotBad.setOnClickListener(NotBadClickListener(this@RateDialog))
                vTouchGood.setOnClickListener(GoodClickListener(this@RateDialog))
                vTouchExcellent.setOnClickListener(ExcellentClickListener(this@RateDialog))
                tvFeedbackEntry.setOnClickListener(SubmitClickListener(context, this@RateDialog))
                ivClose.setOnClickListener(RateButtonListener(this@RateDialog, listener))
                // The listener removes itself first, so the initial card size (ratio 0) is applied
                // once, after the first layout pass, when the window width is known.
                clContent.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        binding.clContent.viewTreeObserver.removeOnGlobalLayoutListener(this)
                        applyCardSize(0)
                    }
                })

                binding.lottieRating.addAnimatorListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {
                        // Every animation start queues message 1 for two seconds later.
                        // selectRating removes it if the user picks an emoji sooner.
                        handler.sendEmptyMessageDelayed(1, 2000)
                    }

                    override fun onAnimationEnd(animation: Animator) {
                    }

                    override fun onAnimationCancel(animation: Animator) {
                    }

                    override fun onAnimationRepeat(animation: Animator) {
                    }

                })
            }
        }
        setCanceledOnTouchOutside(false)
    }

    override fun dismiss() {
        // The binding is checked because it is lateinit and may not be set if construction failed
        // before the bind.
        if (::binding.isInitialized) {
            binding.lottieRating.clearAnimation()
            binding.lottieRating.removeAllAnimatorListeners()
        }
        // Dropping pending messages keeps a delayed message 1 from touching the views after the
        // dialog is gone.
        handler.removeCallbacksAndMessages(null)
        super.dismiss()
        (listener as? BaseRateListener)?.onRateDismissed()
        // Logging happens after super.dismiss and the listener callback; any value outside 1 to 5
        // logs nothing.
        when (selectedRating) {
            1 -> Analytics.logEvent("rating_emoji", "Angry")
            2 -> Analytics.logEvent("rating_emoji", "Sad")
            3 -> Analytics.logEvent("rating_emoji", "Not Bad")
            4 -> Analytics.logEvent("rating_emoji", "Good")
            5 -> Analytics.logEvent("rating_emoji", "Excellent")
        }
    }

    // Resizes the card: 0 for the initial layout, 1 for a low rating, anything else for a high rating.
    fun applyCardSize(ratio: Int) {
        // The card takes about 78% of the window width. For a 1080 px wide window that is about
        // 840 px, which ratio 0 makes about 480 px tall.
        val width = (window!!.attributes!!.width * 0.7777778f).toInt()
        val heightRatio = when (ratio) {
            0 -> 0.5714286f
            1 -> 0.91071427f
            else -> 0.9892857f
        }
        binding.cardView.layoutParams.apply {
            this.width = width
            height = (width * heightRatio).toInt()
            binding.cardView.layoutParams = this
        }
        binding.cardView.requestLayout()
    }

    fun selectRating(@IdRes emojiId: Int) {
        if (submitted) return
        // Picking an emoji before the two-second timer fires cancels the timer, so the handler
        // cannot show the buttons or hide the animation later.
        if (handler.hasMessages(1)) {
            handler.removeMessages(1)
        }
        // Every selection first resets all five icons and the shared text and image views, so only
        // the branch below decides what stays visible. An id that matches no branch leaves the
        // reset state and the previous selectedRating.
        binding.gpBtn.visibility = View.VISIBLE
        binding.ivAngry.isSelected = false
        binding.ivSad.isSelected = false
        binding.ivNotBad.isSelected = false
        binding.ivGood.isSelected = false
        binding.ivExcellent.isSelected = false
        binding.tvFeedbackEntry.visibility = View.GONE
        binding.tvTitle.visibility = View.GONE
        binding.tvDescription.visibility = View.VISIBLE
        binding.tvToast.visibility = View.GONE
        binding.ivClose.visibility = View.GONE
        binding.ivIllustration.visibility = View.VISIBLE
        binding.lottieRating.clearAnimation()
        binding.lottieRating.visibility = View.GONE
        when (emojiId) {
            binding.vTouchAngry.id -> {
                selectedRating = 1
                binding.ivAngry.isSelected = true
                binding.tvFeedbackEntry.visibility = View.VISIBLE
                binding.ivClose.visibility = View.VISIBLE
                binding.tvDescription.text = context.getString(R.string.str_angry)
                binding.ivIllustration.setImageResource(R.drawable.ic_angry_illustration)
                // Ratings 1 to 3 use the shorter card height; Good and Excellent use the taller
                // one.
                applyCardSize(1)
                listener?.onRatingSelected()
            }

            binding.vTouchSad.id -> {
                selectedRating = 2
                binding.ivSad.isSelected = true
                binding.tvFeedbackEntry.visibility = View.VISIBLE
                binding.ivClose.visibility = View.VISIBLE
                binding.tvDescription.text = context.getString(R.string.str_sad)
                binding.ivIllustration.setImageResource(R.drawable.ic_sad_illustration)
                applyCardSize(1)
                listener?.onRatingSelected()
            }

            binding.vTouchNotBad.id -> {
                selectedRating = 3
                binding.ivNotBad.isSelected = true
                binding.tvFeedbackEntry.visibility = View.VISIBLE
                binding.ivClose.visibility = View.VISIBLE
                binding.tvDescription.text = context.getString(R.string.str_not_bad)
                binding.ivIllustration.setImageResource(R.drawable.ic_not_bad_illustration)
                applyCardSize(1)
                listener?.onRatingSelected()
            }

            binding.vTouchGood.id -> {
                selectedRating = 4
                binding.ivGood.isSelected = true
                binding.tvFeedbackEntry.visibility = View.VISIBLE
                binding.ivClose.visibility = View.VISIBLE
                binding.tvDescription.text = context.getString(R.string.str_good)
                binding.ivIllustration.setImageResource(R.drawable.ic_good_illustration)
                applyCardSize(2)
                listener?.onRatingSelected()
            }

            // Unlike the other four choices, Excellent shows the toast text instead of the
            // feedback entry and close button, and it does not call onRatingSelected. It locks the
            // dialog and posts dismissRunnable on the icon 500 ms later.
            binding.vTouchExcellent.id -> {
                selectedRating = 5
                binding.ivExcellent.isSelected = true
                binding.tvToast.visibility = View.VISIBLE
                binding.tvDescription.text = context.getString(R.string.str_excellent)
                binding.ivIllustration.setImageResource(R.drawable.ic_excellent_illustration)
                applyCardSize(2)
                submitted = true
                binding.ivExcellent.postDelayed(dismissRunnable, 500)
            }
        }
    }

    override fun onBackPressed() {
        // After Excellent the back key is swallowed, so only the posted runnable ends the dialog.
        if (submitted) {
            return
        }
        super.onBackPressed()
        // onCancelled fires only on a back-key close, after the parent's handling.
        listener?.onCancelled()
    }

    override fun show() {
        super.show()
        // The stored count is read with a fallback of 0 and incremented, so the first ever show
        // records 1. commit writes it synchronously.
        showCount = 1 + AppUtils.AppPrefs.getInt(
            ObneNiaApplication.getInstance(), "RATE_DIALOG_SHOW_COUNT",
            0
        )
        val application = ObneNiaApplication.getInstance()
        val editor = AppUtils.AppPrefs.edit(application)
        editor.putInt(
            "RATE_DIALOG_SHOW_COUNT",
            showCount
        )
        editor.commit()
    }

    /**
     * Bound to the main looper, so handleMessage runs on the UI thread. As an inner class it reads
     * the dialog's binding directly.
     */
    @SuppressLint("HandlerLeak")
    inner class RatingHandler : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            // Message 1: hide the rating animation and show the emoji buttons.
            if (msg.what == 1) {
                binding.lottieRating.visibility = View.GONE
                binding.gpBtn.visibility = View.VISIBLE
                binding.lottieRating.clearAnimation()
            }
        }

    }
}
