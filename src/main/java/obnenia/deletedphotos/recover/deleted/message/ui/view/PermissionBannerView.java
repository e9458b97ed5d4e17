/*
 * A banner that inflates its own layout, hides itself while the app's package is among the enabled
 * notification listeners, and lets the host wire the Allow button. The host calls refreshState
 * again whenever access may have changed.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.core.app.NotificationManagerCompat;

import obnenia.deletedphotos.recover.deleted.message.databinding.LayoutPermissionBannerBinding;

/** Above the chat list: shown while notification access is off, with an "Allow" button. */
public class PermissionBannerView extends FrameLayout {
    private final LayoutPermissionBannerBinding binding;

    public PermissionBannerView(Context context) {
        this(context, null);
    }

    public PermissionBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflated with this frame as parent and attached at once, so the banner's views exist
        // before refreshState runs.
        binding = LayoutPermissionBannerBinding.inflate(LayoutInflater.from(context), this, true);
        refreshState();
    }

    public void setAllowClickListener(View.OnClickListener listener) {
        binding.tvBannerAllow.setOnClickListener(listener);
    }

    /** Hidden once this app may read notifications. */
    public void refreshState() {
        boolean granted = NotificationManagerCompat.getEnabledListenerPackages(getContext())
                .contains(getContext().getPackageName());
        setVisibility(granted ? GONE : VISIBLE);
    }
}
