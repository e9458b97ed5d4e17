/*
 * Tapping the time row of the sort popup makes time the sort order of the CleanerActivity it was
 * built with. The constructor takes the popup's views and colors, so the listener only flips their
 * state; the activity's public sortMode field is the state it reads and writes. When time is
 * already chosen nothing changes and the popup just closes, so the callback and the logged event
 * only fire on a real switch.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import obnenia.deletedphotos.recover.deleted.message.ui.activity.CleanerActivity;

/**
 * Handles a tap on the time option of the sort popup: switches the activity to sort mode 0, marks
 * the time option, recolors both labels and closes the popup.
 */
public final class TimeSortClickListener implements View.OnClickListener {
    public final CleanerActivity<?> cleanerActivity;
    public final ImageView timeIcon;
    public final ImageView sizeIcon;
    public final TextView timeText;
    /**
     * Color put on the time label once time is chosen; sizeColor goes to the size label at the
     * same moment.
     */
    public final int timeColor;
    public final TextView sizeText;
    public final int sizeColor;
    public final SortCallback onSortedCallback;
    public final PopupWindow popupWindow;

    public TimeSortClickListener(CleanerActivity<?> cleanerActivity, ImageView timeIcon, ImageView sizeIcon, TextView timeText, int timeColor, TextView sizeText, int sizeColor, SortCallback onSortedCallback, PopupWindow popupWindow) {
        this.cleanerActivity = cleanerActivity;
        this.timeIcon = timeIcon;
        this.sizeIcon = sizeIcon;
        this.timeText = timeText;
        this.timeColor = timeColor;
        this.sizeText = sizeText;
        this.sizeColor = sizeColor;
        this.onSortedCallback = onSortedCallback;
        this.popupWindow = popupWindow;
    }

    @Override
    public final void onClick(View v) {
        if (cleanerActivity.sortMode != 0) {
            cleanerActivity.sortMode = 0;
            timeIcon.setVisibility(View.VISIBLE);
            sizeIcon.setVisibility(View.INVISIBLE);
            timeText.setTextColor(timeColor);
            sizeText.setTextColor(sizeColor);
            onSortedCallback.onSorted(0);
            Analytics.logEvent("switch_sort", "time");
        }
        popupWindow.dismiss();
    }
}
