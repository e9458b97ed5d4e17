/*
 * Click listener that removes the stored GuideKeywordUserView from the stored container, whichever
 * view was actually clicked.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

import android.view.View;
import android.view.ViewGroup;

public final class RemoveGuideClickListener implements View.OnClickListener {
    public final ViewGroup container;
    public final GuideKeywordUserView guideView;

    public RemoveGuideClickListener(ViewGroup viewGroup, GuideKeywordUserView guideKeywordUserView) {
        this.container = viewGroup;
        this.guideView = guideKeywordUserView;
    }

    @Override
    public final void onClick(View view) {
        ViewGroup viewGroup = this.container;
        GuideKeywordUserView guideKeywordUserView = this.guideView;
        v92.f(viewGroup, "$container");
        v92.f(guideKeywordUserView, "$guideKeywordUserView");
        // ViewGroup.removeView does nothing when the guide view is no longer a child, so a second
        // click leaves the container unchanged.
        viewGroup.removeView(guideKeywordUserView);
    }
}
