/*
 * Handles clicks on the first guide page. It asks the fragment's view model to rewind. If the view
 * model does not report the guide as finished after that, it logs the enter_guide2 analytics
 * event.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

import android.view.View;

import obnenia.deletedphotos.recover.deleted.message.ui.fragment.guide.GuidePageOneFragment;

public final class GuideNextClickListener implements View.OnClickListener {

    public final GuidePageOneFragment fragment;

    public GuideNextClickListener(GuidePageOneFragment guidePageOneFragment) {
        fragment = guidePageOneFragment;
    }

    @Override
    public final void onClick(View view) {
        GuidePageOneFragment fragment = this.fragment;
        int pageIndex = GuidePageOneFragment.PAGE_INDEX;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        fragment.getViewModel().rewind();
        // The finished flag is read after rewind, so it sees whatever state rewind left.
        if (!fragment.getViewModel().getFinished()) {
            Analytics.logEvent("enter_guide2");
        }
    }
}
