/*
 * First page of a startup guide. On first resume it fills two tip texts with three app names,
 * shrinks the illustration after the first layout if it would crowd the body text, and sets the
 * page indicator from the activity-scoped StartupViewModel. The next button's clicks go to a
 * GuideNextClickListener built with this fragment.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.fragment.guide

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.fragment.app.viewModels
import obnenia.deletedphotos.recover.deleted.message.R
import obnenia.deletedphotos.recover.deleted.message.base.BaseFragment
import obnenia.deletedphotos.recover.deleted.message.databinding.FragmentGuidePage1Binding
import obnenia.deletedphotos.recover.deleted.message.ui.activity.StartupViewModel
import obnenia.deletedphotos.recover.deleted.message.ui.view.AppUtils
import obnenia.deletedphotos.recover.deleted.message.ui.view.GuideNextClickListener

class GuidePageOneFragment :
    BaseFragment<FragmentGuidePage1Binding>() {

    companion object {
        const val PAGE_INDEX = 0
    }

    /**
     * Scoped to the activity, so this fragment and the activity share one StartupViewModel
     * instance.
     */
    val viewModel by viewModels<StartupViewModel>({ requireActivity() })

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): FragmentGuidePage1Binding = FragmentGuidePage1Binding.inflate(layoutInflater)

    override fun onFirstResume() {

        // The three app names fill the format arguments of the string resource, in that order.
        binding.guide1.setText(
            getString(
                R.string.feature_recover_tips_correct_1,
                "WhatsApp",
                "WhatsApp Business",
                "GBWhatsApp"
            )
        )

        binding.guide2.setText(
            getString(
                R.string.feature_status_tips_correct_1,
                "WhatsApp",
                "WhatsApp Business",
                "GBWhatsApp"
            )
        )

        //适配
        binding.clGuide.run {
            viewTreeObserver.addOnGlobalLayoutListener(
                object : ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {

                        // The listener is removed first so it runs only once; changing
                        // layoutParams below triggers another layout pass, which would otherwise
                        // shrink the image again.
                        binding.clGuide.viewTreeObserver.removeOnGlobalLayoutListener(this)

                        val illustrationTop = binding.ivEikonFunctions.top
                        val bodyTextBottom = binding.tvTitle2.bottom

                        val limitSpan = AppUtils.dpToPx(20f)

                        // Shrink the image so it stays 20dp below the text, keeping its aspect ratio
                        val difference = (bodyTextBottom + limitSpan) - illustrationTop
                        // Example: text bottom 500, limitSpan 60 and image top 540 give a
                        // difference of 20. An image spanning 300px then gets height 280 and width
                        // 280 × 1.4325582 ≈ 401.
                        if (difference > 0) {
                            val layoutParams = binding.ivEikonFunctions.layoutParams
                            layoutParams.height = binding.ivEikonFunctions.bottom - binding.ivEikonFunctions.top - difference
                            layoutParams.width = (layoutParams.height * 1.4325582f).toInt()
                            binding.ivEikonFunctions.layoutParams = layoutParams
                        }
                    }
                }
            )
        }


        // In both branches the indicator gets two dots. Only a completed flow also sets
        // selectedNum to 1.
        if (viewModel.isFlowComplete) {
            binding.viewIndicator.indicatorNum = 2
            binding.viewIndicator.selectedNum = 1
        } else {
            binding.viewIndicator.indicatorNum = 2
        }

        binding.tvNext.setOnClickListener(
            GuideNextClickListener(
                this
            )
        )


    }
}
