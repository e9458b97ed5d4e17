/*
 * Shows a three-page onboarding flow in a pager the user cannot swipe. Page changes and leaving
 * the flow are driven by StartupViewModel, whose stateEvent is observed through a LiveDataCallback
 * wrapping GuideNavigator. The back button advances the flow instead of closing the screen, and
 * the system UI flags are set again whenever window focus changes.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.activity.guide

import androidx.lifecycle.ViewModelProvider
import obnenia.deletedphotos.recover.deleted.message.adapter.MediaPagerAdapter
import obnenia.deletedphotos.recover.deleted.message.base.BaseActivity
import obnenia.deletedphotos.recover.deleted.message.databinding.ActivityQuestionBinding
import obnenia.deletedphotos.recover.deleted.message.ui.activity.StartupViewModel
import obnenia.deletedphotos.recover.deleted.message.ui.fragment.guide.GuidePageFourFragment
import obnenia.deletedphotos.recover.deleted.message.ui.fragment.guide.GuidePageOneFragment
import obnenia.deletedphotos.recover.deleted.message.ui.fragment.guide.GuidePageTwoFragment
import obnenia.deletedphotos.recover.deleted.message.ui.view.GuideNavigator
import obnenia.deletedphotos.recover.deleted.message.ui.view.LiveDataCallback

class QuestionActivity : BaseActivity<ActivityQuestionBinding>() {

    override fun createBinding() = ActivityQuestionBinding.inflate(layoutInflater)
    override fun shouldAdjustStatusBar() = true

    companion object {
        internal const val DEFAULT_CODE = 0
    }

    /**
     * Created lazily on first use and scoped to this activity through ViewModelProvider.
     */
    private val viewModel: StartupViewModel by lazy { ViewModelProvider(this).get(StartupViewModel::class.java) }
    private lateinit var mPagerAdapter: MediaPagerAdapter

    /**
     * super is not called, so back never finishes the activity directly.
     */
    override fun onBackPressed() = viewModel.advance()

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // Immersive sticky full screen with a stable layout
        window.decorView.systemUiVisibility = 5380
    }

    override fun initViews() {
        // Same value as in onWindowFocusChanged, set here so the screen starts full screen before
        // any focus event arrives.
        window.decorView.systemUiVisibility = 5380
        viewModel.isFlowComplete = true

        val navigator = LiveDataCallback(GuideNavigator(this))
        // Bound to this activity's lifecycle, so events arrive only while it is started, and the
        // observer is dropped on destroy.
        viewModel.stateEvent.observe(this, navigator)

        val listFragment = arrayListOf(GuidePageOneFragment(), GuidePageTwoFragment(), GuidePageFourFragment())
        mPagerAdapter = MediaPagerAdapter(supportFragmentManager, listFragment)

        binding.viewPager.apply {
            adapter = mPagerAdapter
            // With three pages this is 2, so every page stays created and keeps its state while
            // off screen.
            offscreenPageLimit = listFragment.size - 1
            // Pages change only through code, never by a user swipe.
            swipeEnabled = false
        }
    }
}
