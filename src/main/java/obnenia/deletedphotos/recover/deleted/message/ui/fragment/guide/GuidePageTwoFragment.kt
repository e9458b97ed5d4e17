/*
 * Second guide page. After the first layout it shrinks the background image if the image overlaps
 * the title. It then wires the Next, Finish and Back buttons, whose behaviour depends on the
 * activity-scoped StartupViewModel's isFlowComplete flag. In the incomplete flow the page pushes
 * page three or leaves for MainActivity. In the completed flow it calls the view model's
 * rewind/advance or moves the splash pager. Scoping the view model to the activity lets the guide
 * pages share flags such as backPage3.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.fragment.guide

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.fragment.app.createViewModelLazy
import obnenia.deletedphotos.recover.deleted.message.base.BaseFragment
import obnenia.deletedphotos.recover.deleted.message.databinding.FragmentGuidePage2Binding
import obnenia.deletedphotos.recover.deleted.message.ui.activity.MainActivity
import obnenia.deletedphotos.recover.deleted.message.ui.activity.SplashActivity
import obnenia.deletedphotos.recover.deleted.message.databinding.ActivitySplashBinding
import obnenia.deletedphotos.recover.deleted.message.ui.activity.StartupViewModel
import obnenia.deletedphotos.recover.deleted.message.ui.view.AppUtils
import obnenia.deletedphotos.recover.deleted.message.ui.view.addFragment

class GuidePageTwoFragment : BaseFragment<FragmentGuidePage2Binding>() {
    // Shared with the host activity's store, created with this fragment's default factory
    val viewModel: StartupViewModel by createViewModelLazy(
        StartupViewModel::class,
        ViewModelStoreSupplier { requireActivity() },
        factoryProducer = null
    )
    companion object {
        // @JvmField exposes this as a plain static field to Java callers.
        @JvmField
        val GUIDE_PAGE_INDEX = 0
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): FragmentGuidePage2Binding {
        return FragmentGuidePage2Binding.inflate(layoutInflater)
    }

    override fun onFirstResume() {
        // View tops and bottoms are zero until a layout pass, so the sizes are read in a global
        // layout listener.
        binding.root.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // The listener is removed first because the resize below triggers another layout,
                // which would otherwise shrink the image again.
                binding.root.viewTreeObserver.removeOnGlobalLayoutListener(this)

                // Shrink the page image (keeping its aspect ratio) when it overlaps the title
                val imageTop = binding.ivBgPage.top
                val contentHeight = binding.tvTitle1.bottom + AppUtils.dpToPx(20.0f)
                if(contentHeight > imageTop){
                    val layoutParams = binding.ivBgPage.layoutParams
                    // Example: image spans 300–900 and contentHeight is 360, so the overlap is 60
                    // and the new height is 600 − 60 = 540.
                    layoutParams.height = binding.ivBgPage.bottom - binding.ivBgPage.top - (contentHeight -imageTop)
                    // Width follows height by the fixed ratio: 540 × 1.4325582 ≈ 773.6, truncated
                    // to 773.
                    layoutParams.width = (layoutParams.height * 1.4325582f).toInt()
                    // Assigning the params back makes the view request a new layout; mutating them
                    // alone would not.
                    binding.ivBgPage.layoutParams = layoutParams
                }
            }

        })
        // Both branches show two indicator dots; only the completed flow marks the second dot
        // selected and hides Finish.
        if(viewModel.isFlowComplete){
            binding.viewIndicator.indicatorNum = 2
            binding.viewIndicator.selectedNum = 2
            binding.tvFinish.visibility = View.GONE
        }else{
            binding.viewIndicator.indicatorNum = 2
        }
        // In the incomplete flow, backPage3 is set only when isFlowPage1 holds, before page three
        // is pushed.
        binding.tvNext.setOnClickListener {
            if(!viewModel.isFlowComplete){
                if(viewModel.isFlowPage1){
                    viewModel.backPage3 = true
                }
                addFragment(GuidePageThreeFragment(), reference = GuidePageThreeFragment.GUIDE_TAG)
            }else{
                // The completed flow is the tutorial (QuestionActivity): its guide state moves the pager.
                viewModel.rewind()
            }
        }
        // Opening MainActivity and finishing the host keeps back navigation from returning to the
        // guide. Both branches assume the host is SplashActivity.
        binding.tvFinish.setOnClickListener {
            // The completed flow jumps the splash pager to item 3 with smooth scrolling.
            if(viewModel.isFlowComplete){
                ((requireActivity() as SplashActivity).binding as ActivitySplashBinding).pager.setCurrentItem(3, true)
            }else{

                (requireActivity() as SplashActivity).startActivity(Intent(getContext(), MainActivity::class.java))
                (requireActivity() as SplashActivity).finish()
            }
        }
        // Outside the completed flow, Back goes through the dispatcher, so registered callbacks
        // and fragment back-stack popping apply.
        binding.tvBack.setOnClickListener {
            if(viewModel.isFlowComplete){
                viewModel.advance()
            }else{
                requireActivity().onBackPressedDispatcher.onBackPressed()
            }
        }
    }
}
