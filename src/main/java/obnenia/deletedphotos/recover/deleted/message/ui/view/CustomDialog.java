/*
 * Builds a dialog from a Builder. The builder collects a context, an inflated layout and the
 * outside-touch flag, and the CustomDialog constructor applies them once. Set the builder fully
 * before making the dialog.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.LayoutRes;

/** A dialog showing the custom view its builder inflated. */
public class CustomDialog extends Dialog {
    public final Builder builder;

    public CustomDialog(Builder builder) {
        super(builder.context);
        this.builder = builder;
        // Without a customView call the dialog gets no content view.
        if (builder.customView != null) {
            setContentView(builder.customView);
        }
        setCanceledOnTouchOutside(builder.canceledOnTouchOutside);
    }

    public static class Builder {
        public final Context context;
        public View customView;
        /**
         * Outside touches cancel the dialog unless canceledOnTouchOutside(false) is called.
         */
        public boolean canceledOnTouchOutside = true;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder customView(@LayoutRes int layoutRes, boolean wrapInScrollView) {
            // Each call inflates a fresh view with no parent and replaces any earlier one.
            customView = LayoutInflater.from(context).inflate(layoutRes, null);
            return this;
        }

        public Builder canceledOnTouchOutside(boolean canceled) {
            canceledOnTouchOutside = canceled;
            return this;
        }
    }
}
