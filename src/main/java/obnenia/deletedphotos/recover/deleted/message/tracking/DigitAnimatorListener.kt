/*
 * Keeps a flip digit's settled face in step with its animation: when the flip ends or is
 * cancelled, the pending newDigit becomes the originalDigit.
 */
package obnenia.deletedphotos.recover.deleted.message.tracking

import android.animation.Animator

class DigitAnimatorListener(val mTopFlip: FlipClockText) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {
    }

    override fun onAnimationEnd(animation: Animator) {
        mTopFlip.originalDigit = mTopFlip.newDigit
    }

    override fun onAnimationRepeat(animation: Animator) {}
    override fun onAnimationCancel(animation: Animator) {
        mTopFlip.originalDigit = mTopFlip.newDigit
    }
}
