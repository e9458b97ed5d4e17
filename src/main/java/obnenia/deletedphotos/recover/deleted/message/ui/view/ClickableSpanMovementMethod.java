/*
 * Turns touches on a text view into clicks and long clicks on link spans. A down touch picks the
 * span under the finger, highlights and selects its range, and schedules a 400 ms task. If that
 * task runs first, it fires the long-press callbacks and clears the span; otherwise the up touch
 * cancels it and fires a normal click. The active span and the long-press flag are shared between
 * the touch handler and the delayed task posted on the same handler.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

import android.os.Handler;
import android.text.Layout;
import android.text.Selection;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.view.MotionEvent;
import android.widget.TextView;

public class ClickableSpanMovementMethod extends LinkMovementMethod {

    /**
     * Set by the delayed task once it has handled a long press.
     */
    public boolean longPressed;
    public ClickableLinkSpan activeSpan;
    public SelectionHighlightSpan selectionSpan;
    public ActionCallback longPressListener;
    /**
     * Owned by this instance: up and cancel remove every pending callback on it, not only the
     * long-press task.
     */
    public Handler handler;

    public ClickableSpanMovementMethod(int selectedTextForegroundColor, int selectedBackgroundColor, int selectedTextColor) {
        selectionSpan = new SelectionHighlightSpan(selectedTextForegroundColor, selectedBackgroundColor, selectedTextColor);
        handler = new Handler();
    }

    @Override
    public boolean onTouchEvent(final TextView widget, final Spannable buffer, MotionEvent event) {
        int action = event.getAction();

        if (action == MotionEvent.ACTION_CANCEL && this.handler != null) {
            this.handler.removeCallbacksAndMessages((Object)null);
        }

        if (action == MotionEvent.ACTION_DOWN) {
            int x = (int) event.getX();
            int y = (int) event.getY();

            // Converts the event position into layout coordinates by removing padding and adding
            // scroll; for example, x 120 with left padding 20 and scroll 0 gives 100.
            x -= widget.getTotalPaddingLeft();
            y -= widget.getTotalPaddingTop();

            x += widget.getScrollX();
            y += widget.getScrollY();

            Layout layout = widget.getLayout();
            int line = layout.getLineForVertical(y);
            int off = layout.getOffsetForHorizontal(line, x);

            ClickableLinkSpan[] links = buffer.getSpans(off, off, ClickableLinkSpan.class);

            //handle case where a span is displayed twice for underlining... can combine the two spans
            if (links.length == 2) {
                ClickableLinkSpan firstSpan = links[0];
                ClickableLinkSpan secondSpan = links[1];
                // The merged span keeps its own listener and takes the second span's listener only
                // where it has none.
                firstSpan.clickListener = firstSpan.clickListener == null ? secondSpan.clickListener : firstSpan.clickListener;
                firstSpan.longClickListener = firstSpan.longClickListener == null ? secondSpan.longClickListener : firstSpan.longClickListener;
                activeSpan = firstSpan;
            } else if (links.length == 1) {
                activeSpan = links[0];
            } else {
                activeSpan = null;
            }

            // after 400 ms the touch counts as a long press
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (longPressListener != null) {
                        longPressListener.onLongPress();
                    }
                    if (activeSpan != null) {
                        if (activeSpan.longClickListener != null) { //long click
                            widget.setEnabled(false);
                            activeSpan.longClickListener.onLongClick(activeSpan.text, activeSpan.url, activeSpan.tag);
                            widget.setEnabled(true);
                        }

                        longPressed = true;
                        buffer.removeSpan(selectionSpan);
                        Selection.removeSelection(buffer);
                        // Clearing the span here means the later up touch finds no active span and
                        // fires no click.
                        activeSpan = null;
                    }
                }
            }, 400);

            if (activeSpan != null) {
                // The highlight and the selection both cover the span's full range, and both are
                // removed again on up, cancel or long press.
                buffer.setSpan(selectionSpan, buffer.getSpanStart(activeSpan), buffer.getSpanEnd(activeSpan), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                Selection.setSelection(buffer, buffer.getSpanStart(activeSpan), buffer.getSpanEnd(activeSpan));
            }

        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            longPressed = false;

            if (this.handler != null) {
                this.handler.removeCallbacksAndMessages((Object)null);
            }

            //if long press does not fire listener
            if (!longPressed && activeSpan != null && action == MotionEvent.ACTION_UP) {
                activeSpan.onClick(widget);
            }

            if (activeSpan != null) {
                buffer.removeSpan(selectionSpan);
                Selection.removeSelection(buffer);
                activeSpan = null;
            }
        }

        return true;
    }


}
