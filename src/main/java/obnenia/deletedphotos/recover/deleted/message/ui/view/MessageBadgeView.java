/*
 * Text view that shows an unread count and can be set to ignore touches. setUnreadNum sets
 * visibility and text together.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

/** The unread count badge of a tracking row: hidden at 0, "99+" above 99; an untouchable badge lets taps pass. */
public class MessageBadgeView extends AppCompatTextView {

    private boolean untouchable;

    public MessageBadgeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean isUntouchable() {
        return untouchable;
    }

    public void setUntouchable(boolean untouchable) {
        this.untouchable = untouchable;
    }

    public void setUnreadNum(int count) {
        setVisibility(count > 0 ? View.VISIBLE : View.GONE);
        // The text is set even when the badge is hidden; 150 shows "99+" and 7 shows "7".
        setText(count > 99 ? "99+" : String.valueOf(count));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // When untouchable it returns false without handling the event, so the parent gets the
        // touch.
        return !untouchable && super.onTouchEvent(event);
    }
}
