package obnenia.deletedphotos.recover.deleted.message.ui.view

import obnenia.deletedphotos.recover.deleted.message.ui.activity.guide.QuestionActivity

/** Follows the tutorial's guide state: 0 to 2 show that page, 8 closes the tutorial. */
class GuideNavigator(val activity: QuestionActivity) : (Int?) -> Unit {
    override fun invoke(state: Int?) {
        when (state) {
            0, 1, 2 -> activity.binding.viewPager.currentItem = state
            8 -> activity.finish()
        }
    }
}
