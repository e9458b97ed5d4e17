/*
 * Click handler for one option in the cleaner screen's sort popup; it switches the activity to
 * sort mode 1. When the mode actually changes, it swaps which of the two icons is shown, recolors
 * both labels, runs the sort callback and logs an analytics event. The popup is dismissed in every
 * case.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import obnenia.deletedphotos.recover.deleted.message.ui.activity.CleanerActivity;

public final class SortOptionClickListener implements android.view.View.OnClickListener {

    public final SortCallback onSortedCallback;

    public final PopupWindow popupWindow;

    public final TextView descText;

    public final TextView ascText;

    public final android.widget.ImageView descIcon;

    public final android.widget.ImageView ascIcon;

    public final obnenia.deletedphotos.recover.deleted.message.ui.activity.CleanerActivity cleanerActivity;

    public final int descColor;

    public final int ascColor;

    /**
     * On click, ascColor is applied to the ascending label and descColor to the descending one.
     */
    public SortOptionClickListener(obnenia.deletedphotos.recover.deleted.message.ui.activity.CleanerActivity cleanerActivity, android.widget.ImageView ascIcon, android.widget.ImageView descIcon, TextView ascText, int ascColor, TextView descText, int descColor, SortCallback onSortedCallback, PopupWindow popupWindow) {
        this.cleanerActivity = cleanerActivity;
        this.ascIcon = ascIcon;
        this.descIcon = descIcon;
        this.ascText = ascText;
        this.ascColor = ascColor;
        this.descText = descText;
        this.descColor = descColor;
        this.onSortedCallback = onSortedCallback;
        this.popupWindow = popupWindow;
    }

    @Override
    public final void onClick(View v) {
        obnenia.deletedphotos.recover.deleted.message.ui.activity.CleanerActivity activity = cleanerActivity;
        ImageView ascIcon = this.ascIcon;
        ImageView descIcon = this.descIcon;
        TextView ascText = this.ascText;
        int ascColor = this.ascColor;
        TextView descText = this.descText;
        int descColor = this.descColor;
        SortCallback onSortedCallback = this.onSortedCallback;
        PopupWindow popupWindow = this.popupWindow;

        Intrinsics.checkNotNullParameter(activity, "this$0");

        Intrinsics.checkNotNullParameter(onSortedCallback, "$onSortedCallback");

        Intrinsics.checkNotNullParameter(popupWindow, "$popupWindow");

        // Clicking the option that is already active skips every update and the callback, so the
        // list is not sorted again; the click only closes the popup.
        if (activity.sortMode != 1) {
            activity.sortMode = 1;

            // INVISIBLE, not GONE, so the hidden icon keeps its space and the row does not shift.
            ascIcon.setVisibility(View.INVISIBLE);
            descIcon.setVisibility(View.VISIBLE);
            ascText.setTextColor(ascColor);
            descText.setTextColor(descColor);

            // Runs after sortMode is set, so a callback that reads the activity sees mode 1.
            onSortedCallback.onSorted(1);

            Analytics.logEvent("switch_sort", "size");
        }
        popupWindow.dismiss();
    }
}
