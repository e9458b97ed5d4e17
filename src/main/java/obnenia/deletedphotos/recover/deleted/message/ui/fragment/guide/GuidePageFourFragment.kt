/*
 * Sets up the fourth guide page once, on first resume. After the first layout pass it pushes the
 * title down a little when the scroll content is taller than the scroll view. It then labels the
 * next button by whether the startup flow is complete, a flag read from the activity-scoped view
 * model. Clicks go to a NextClickListener built with this fragment.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.fragment.guide

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels

import kotlin.math.min

import obnenia.deletedphotos.recover.deleted.message.R
import obnenia.deletedphotos.recover.deleted.message.base.BaseFragment
import obnenia.deletedphotos.recover.deleted.message.databinding.FragmentGuidePage4Binding
import obnenia.deletedphotos.recover.deleted.message.ui.activity.StartupViewModel
import obnenia.deletedphotos.recover.deleted.message.ui.view.AppUtils
import obnenia.deletedphotos.recover.deleted.message.ui.view.NextClickListener

class GuidePageFourFragment : BaseFragment<FragmentGuidePage4Binding>() {

    companion object {
        const val PAGE_INDEX = 0
    }

    // Shared with the hosting activity
    val startupViewModel: StartupViewModel by viewModels(ownerProducer = { requireActivity() })
    private val mBinding get() = binding

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): FragmentGuidePage4Binding {
        return FragmentGuidePage4Binding.inflate(layoutInflater)
    }

    override fun onFirstResume() {
        // Views have no measured height before layout, so the measuring waits for the global
        // layout callback.
        mBinding.clGuide.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // The listener removes itself first, so the margin change, which triggers another
                // layout, is not measured and applied again.
                mBinding.clGuide.viewTreeObserver.removeOnGlobalLayoutListener(this)
                val scrollViewHeight = mBinding.scrollView.height
                val child: View? = mBinding.scrollView.getChildAt(0)
                if (child != null) {
                    // Content overflows the scroll view
                    if (child.height > scrollViewHeight) {
                        val layoutParams: ConstraintLayout.LayoutParams =
                            mBinding.tvTitle1.layoutParams as ConstraintLayout.LayoutParams
                        // The margin is the overflow capped at 10dp. For example, content of
                        // 1010px in a 1000px view gives a 10px margin, and any overflow larger
                        // than 10dp gets the cap.
                        layoutParams.topMargin = min(child.height - scrollViewHeight, AppUtils.dpToPx(10f))
                        mBinding.tvTitle1.layoutParams = layoutParams
                    }
                }
            }
        })
        // Only the finished state hides the arrow icon; otherwise it stays visible next to the
        // text.
        if (startupViewModel.isFlowComplete) {
            mBinding.tvNext.text = getString(R.string.finish)
            mBinding.ivNext.visibility = View.GONE
        } else {
            mBinding.tvNext.text = getString(R.string.go_to_app)
        }

        mBinding.tvNext.setOnClickListener(NextClickListener(this));
    }
}
