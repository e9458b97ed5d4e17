/*
 * Click handler that passes a tap on guide page three to the fragment's view model as a next-step
 * action.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

import android.view.View;

import obnenia.deletedphotos.recover.deleted.message.ui.fragment.guide.GuidePageThreeFragment;

public final class GuidePageThreeClickListener implements View.OnClickListener {
    public final GuidePageThreeFragment fragment;

    public GuidePageThreeClickListener(GuidePageThreeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
        public final void onClick(View view) {
        GuidePageThreeFragment fragment = this.fragment;
        int i = GuidePageThreeFragment.defaultCode;
        // Fails with Kotlin's null-parameter exception before any view model call if the fragment
        // reference is null.
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        fragment.getViewModel().onNextClicked();
    }
}
