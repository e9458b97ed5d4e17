/*
 * A toolbar view that inflates its own layout and forwards taps on its icons to one Listener as
 * ToolBarAction values. It has two modes: a normal mode and a select mode. enterSelectMode and
 * exitSelectMode swap the gpEditing and gpUnedit groups, save and restore the menu dot's
 * visibility, and rebuild the subtitle. Callers set the listener field and then drive the state
 * through setters such as updateSelectedCount, updateDeleteButton and setInternalReferralVisible.
 * onClick reads that state when choosing which action to send.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import kotlin.jvm.internal.Intrinsics;

import obnenia.deletedphotos.recover.deleted.message.R;
import obnenia.deletedphotos.recover.deleted.message.databinding.LayoutToolBarBinding;

public final class ToolBarView extends ConstraintLayout implements View.OnClickListener {
    /**
     * Set once by the constructor. Every setter and onClick dereferences it.
     */
    public LayoutToolBarBinding mBinding;
    public Context mContext;
    /**
     * Null until a caller assigns it. onClick then drops every tap after the fast-click check.
     */
    public Listener listener;

    public static final int MODE_NONE = 0;
    /** When set, back on the main screen shows the exit prompt instead of the press-again toast. */
    public boolean promptOnBack;
    /**
     * Holds the menu dot's visibility as it was on entering select mode. It starts as GONE, so
     * calling exitSelectMode without a prior enterSelectMode hides the dot.
     */
    public int savedEditVisibility = View.GONE;
    /**
     * The package handed to ReferralListener.onReferral. It starts as the first package and is
     * reassigned each time setInternalReferralVisible(true) runs.
     */
    public String referralPackage = "com.whatscan.web.scanner.dual.app.whatsweb";

    /**
     * The selected flag chooses the action the button sends later. With set=true the icon is
     * unselected and a tap sends DELETE; with set=false it is selected and a tap sends DOWNLOAD.
     */
    public final void updateDeleteButton(boolean set, boolean visible) {
        mBinding.ivDownloadDelete.setVisibility(visible ? View.VISIBLE : View.GONE);
        mBinding.ivDownloadDelete.setSelected(!set);
    }

    public final void setDownloadStationVisible(boolean visible) {
        mBinding.ivDownloadStation.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public final void setHelpVisible(boolean flag) {
        if (flag) {
            mBinding.ivHelp.setVisibility(View.VISIBLE);
        } else {
            mBinding.ivHelp.setVisibility(View.GONE);
        }

        boolean displayHelp = mBinding.ivHelp.getVisibility() == View.VISIBLE ? true : false;
        Intrinsics.stringPlus("displayHelp: ", displayHelp);
    }

    /**
     * With flag true, it picks the target package and icon before showing the button. If the first
     * package is installed and the second is not, it points at the second package with the status
     * icon. In every other case, including neither being installed, it points back at the first
     * package with the side icon.
     */
    public final void setInternalReferralVisible(boolean flag) {
        if (flag) {
            // Promote the second app only when the first one is already installed
            boolean isGBInjected = AppUtils.isAppInstalled("com.whatscan.web.scanner.dual.app.whatsweb");
            boolean isMainInjected = AppUtils.isAppInstalled("statussaver.whatsapp.status.video.downloader.business");
            if (isGBInjected && !isMainInjected) {
                referralPackage = "statussaver.whatsapp.status.video.downloader.business";
                mBinding.ivInternalReferral.setImageResource(R.drawable.ic_internal_referral_status_toolbar);
            } else {
                referralPackage = "com.whatscan.web.scanner.dual.app.whatsweb";
                mBinding.ivInternalReferral.setImageResource(R.drawable.side_internal_referral);
            }

            mBinding.ivInternalReferral.setVisibility(View.VISIBLE);
        } else {
            mBinding.ivInternalReferral.setVisibility(View.GONE);
        }
    }

    /**
     * True between enterSelectMode and exitSelectMode. onSomeSelected checks it so that select
     * mode is not entered twice.
     */
    public boolean selecting;

    public final void enterSelectMode() {
        selecting = true;
        mBinding.gpEditing.setVisibility(View.VISIBLE);
        mBinding.gpUnedit.setVisibility(View.GONE);
        mBinding.tvSubtitle.setVisibility(View.GONE);
        // Saved before hiding the dot. A second call while already selecting would save GONE,
        // which is why onSomeSelected guards with the selecting flag.
        savedEditVisibility = mBinding.vBubble.getVisibility();
        mBinding.vBubble.setVisibility(View.GONE);
    }

    public final void exitSelectMode() {
        selecting = false;
        mBinding.gpEditing.setVisibility(View.GONE);
        mBinding.gpUnedit.setVisibility(View.VISIBLE);
        mBinding.vBubble.setVisibility(savedEditVisibility);
        // The subtitle is not restored from a saved value. It is recomputed from AppConstants.currentAppType.
        updateSubtitle();
    }

    public int selectedNum;
    /**
     * Stores the count and writes it with the localized suffix, for example 3 gives "3 " followed
     * by the selected string. A count of 0 or less dims the delete/download button to half alpha
     * and disables it, so its taps stop arriving in onClick.
     */
    public final void updateSelectedCount(int count) {
        selectedNum = count;
        mBinding.tvSelect.setText(count + " " + mContext.getString(R.string.selected));
        if (count > 0) {
            mBinding.ivDownloadDelete.setAlpha(1.0F);
            mBinding.ivDownloadDelete.setEnabled(true);
        } else {
            mBinding.ivDownloadDelete.setAlpha(0.5F);
            mBinding.ivDownloadDelete.setEnabled(false);
        }
    }

    public final int getSelectedNum() {
        return selectedNum;
    }

    public ToolBarView(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);

        // Passing this as the root attaches the layout to this view. The returned view is
        // therefore the root, and it is cast to ConstraintLayout for the binding.
        View view = ViewGroup.inflate(getContext(), R.layout.layout_tool_bar, this);
        Context context1 = getContext();
        mContext = context1;

        // Bind the inflated layout; remember the id of the first missing view
        int missingId;
        LayoutToolBarBinding binding = null;
        // Each step stores the id in missingId before its lookup. A break then leaves missingId
        // naming the first absent view, and that id feeds the exception message below.
        bind:
        {
            missingId = R.id.gp_editing;
            Group gpEditing = view.findViewById(R.id.gp_editing);
            if (gpEditing == null) {
                break bind;
            }
            missingId = R.id.gp_unedit;
            Group gpUnedit = view.findViewById(R.id.gp_unedit);
            if (gpUnedit == null) {
                break bind;
            }
            missingId = R.id.iv_close;
            ImageView ivClose = view.findViewById(R.id.iv_close);
            if (ivClose == null) {
                break bind;
            }
            missingId = R.id.iv_download_delete;
            ImageView ivDownloadDelete = view.findViewById(R.id.iv_download_delete);
            if (ivDownloadDelete == null) {
                break bind;
            }
            missingId = R.id.iv_download_station;
            ImageView ivDownloadStation = view.findViewById(R.id.iv_download_station);
            if (ivDownloadStation == null) {
                break bind;
            }
            missingId = R.id.iv_help;
            ImageView ivHelp = view.findViewById(R.id.iv_help);
            if (ivHelp == null) {
                break bind;
            }
            missingId = R.id.iv_internal_referral;
            ImageView ivInternalReferral = view.findViewById(R.id.iv_internal_referral);
            if (ivInternalReferral == null) {
                break bind;
            }
            missingId = R.id.iv_menu;
            ImageView ivMenu = view.findViewById(R.id.iv_menu);
            if (ivMenu == null) {
                break bind;
            }
            missingId = R.id.iv_repost;
            ImageView ivRepost = view.findViewById(R.id.iv_repost);
            if (ivRepost == null) {
                break bind;
            }
            missingId = R.id.iv_select;
            ImageView ivSelect = view.findViewById(R.id.iv_select);
            if (ivSelect == null) {
                break bind;
            }
            missingId = R.id.iv_share;
            ImageView ivShare = view.findViewById(R.id.iv_share);
            if (ivShare == null) {
                break bind;
            }
            missingId = R.id.status_bar;
            StatusBarView statusBar = view.findViewById(R.id.status_bar);
            if (statusBar == null) {
                break bind;
            }
            missingId = R.id.tool_bar_view;
            View toolBarView = view.findViewById(R.id.tool_bar_view);
            if (toolBarView == null) {
                break bind;
            }
            missingId = R.id.tv_select;
            TextView tvSelect = view.findViewById(R.id.tv_select);
            if (tvSelect == null) {
                break bind;
            }
            missingId = R.id.tv_subtitle;
            TextView tvSubtitle = view.findViewById(R.id.tv_subtitle);
            if (tvSubtitle == null) {
                break bind;
            }
            missingId = R.id.tv_title;
            TextView tvTitle = view.findViewById(R.id.tv_title);
            if (tvTitle == null) {
                break bind;
            }
            missingId = R.id.v_bubble;
            View vBubble = view.findViewById(R.id.v_bubble);
            if (vBubble == null) {
                break bind;
            }
            missingId = R.id.v_menu;
            View vMenu = view.findViewById(R.id.v_menu);
            if (vMenu == null) {
                break bind;
            }
            binding = new LayoutToolBarBinding((ConstraintLayout) view,
                    gpEditing, gpUnedit, ivClose, ivDownloadDelete, ivDownloadStation,
                    ivHelp, ivInternalReferral, ivMenu, ivRepost, ivSelect,
                    ivShare, statusBar, toolBarView, tvSelect, tvSubtitle,
                    tvTitle, vBubble, vMenu);
        }
        if (binding == null) {
            // Turns the id into its resource name, so the error names the layout view that could
            // not be found.
            String resourceName = view.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        mBinding = binding;
        // Nine views are registered with this class as their click handler. ivMenu itself gets no
        // listener here; taps meant for the start button are caught by vMenu.
        mBinding.vMenu.setOnClickListener(this);
        mBinding.ivHelp.setOnClickListener(this);
        mBinding.ivInternalReferral.setOnClickListener(this);
        mBinding.ivClose.setOnClickListener(this);
        mBinding.ivSelect.setOnClickListener(this);
        mBinding.ivShare.setOnClickListener(this);
        mBinding.ivRepost.setOnClickListener(this);
        mBinding.ivDownloadDelete.setOnClickListener(this);
        mBinding.ivDownloadStation.setOnClickListener(this);
    }

    /**
     * A currentPosition of 0 hides the subtitle, 1 shows str_wa4b, and any other value shows str_gb_wa.
     */
    public final void updateSubtitle() {
        // Reads the shared static AppConstants.currentAppType. Callers must update it before
        // calling for the subtitle to match.
        if (AppConstants.currentAppType == 0) {
            mBinding.tvSubtitle.setVisibility(View.GONE);
            return;
        }

        if (AppConstants.currentAppType == 1) {
            mBinding.tvSubtitle.setVisibility(View.VISIBLE);
            mBinding.tvSubtitle.setText(getContext().getString(R.string.str_wa4b));
            return;
        }

        mBinding.tvSubtitle.setVisibility(View.VISIBLE);
        mBinding.tvSubtitle.setText(getContext().getString(R.string.str_gb_wa));
    }

    /**
     * Dispatch is by identity against the bound views. Each branch first drops taps that
     * AppUtils.isFastClick flags, then returns when no listener is set.
     */
    @Override
    public void onClick(View view) {
        if (Intrinsics.areEqual(view, mBinding.vMenu)) {
            if (AppUtils.isFastClick()) {
                return;
            }
            if (listener == null) {
                return;
            }
            listener.onAction(ToolBarAction.BACK);
        } else if (Intrinsics.areEqual(view, mBinding.ivHelp)) {
            if (AppUtils.isFastClick()) {
                return;
            }
            if (listener == null) {
                return;
            }
            listener.onAction(ToolBarAction.HELP);
        } else if (Intrinsics.areEqual(view, mBinding.ivInternalReferral)) {
            if (AppUtils.isFastClick()) {
                return;
            }
            if (listener == null) {
                return;
            }

            // Referral taps reach only listeners that extend ReferralListener. A plain Listener
            // receives nothing for this button.
            ReferralListener referralListener = listener instanceof ReferralListener ? (ReferralListener) listener : null;
            if (referralListener == null) {
                return;
            } else {
                referralListener.onReferral(ToolBarAction.INTERNAL_REFERRAL, referralPackage);
            }
        } else if (Intrinsics.areEqual(view, mBinding.ivDownloadStation)) {
            if (AppUtils.isFastClick()) {
                return;
            }
            if (listener == null) {
                return;
            }
            listener.onAction(ToolBarAction.DOWNLOAD_STATION);
        } else if (Intrinsics.areEqual(view, mBinding.ivClose)) {
            if (AppUtils.isFastClick()) {
                return;
            }
            if (listener == null) {
                return;
            }
            listener.onAction(ToolBarAction.CLOSE_SELECT);
        } else if (Intrinsics.areEqual(view, mBinding.ivSelect)) {
            if (AppUtils.isFastClick()) {
                return;
            }
            // The icon toggles before the listener check, so its state flips even when no listener
            // is set. The new state then picks SELECT_ALL or UNSELECT_ALL.
            mBinding.ivSelect.setSelected(!mBinding.ivSelect.isSelected());
            if (listener == null) {
                return;
            }
            listener.onAction(mBinding.ivSelect.isSelected() ? ToolBarAction.SELECT_ALL : ToolBarAction.UNSELECT_ALL);
        } else if (Intrinsics.areEqual(view, mBinding.ivShare)) {
            if (AppUtils.isFastClick()) {
                return;
            }
            if (listener == null) {
                return;
            }
            listener.onAction(ToolBarAction.SHARE);
        } else if (Intrinsics.areEqual(view, mBinding.ivRepost)) {
            if (AppUtils.isFastClick()) {
                return;
            }
            if (listener == null) {
                return;
            }
            listener.onAction(ToolBarAction.REPOST);
        } else if (Intrinsics.areEqual(view, mBinding.ivDownloadDelete)) {
            if (AppUtils.isFastClick()) {
                return;
            }
            if (listener == null) {
                return;
            }
            // The icon's selected flag, set through updateDeleteButton, decides between DOWNLOAD
            // and DELETE.
            listener.onAction(mBinding.ivDownloadDelete.isSelected() ? ToolBarAction.DOWNLOAD : ToolBarAction.DELETE);
        }
    }

    /**
     * Only the icon of the download-station button changes; its taps still send DOWNLOAD_STATION.
     */
    public final void setCustomBtnIcon(@DrawableRes int resId) {
        mBinding.ivDownloadStation.setImageResource(resId);
    }

    public final void setStartBtnRes(@DrawableRes int resId) {
        mBinding.ivMenu.setImageResource(resId);
    }

    /**
     * Hides the touch target vMenu together with the icon, so the back tap area disappears along
     * with it.
     */
    public final void setMenuBtnVisible(boolean visible) {
        mBinding.ivMenu.setVisibility(visible ? View.VISIBLE : View.GONE);
        mBinding.vMenu.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public final void setShareVisible(boolean visible) {
        mBinding.ivShare.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /** The dot on the menu button: another chat app has unread messages. */
    public final void setMenuDotVisible(boolean visible) {
        mBinding.vBubble.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /** The select-all icon's state; its next tap sends the opposite action. */
    public final void setAllChecked(boolean checked) {
        mBinding.ivSelect.setSelected(checked);
    }

    /**
     * Only clears the select-all icon. The toolbar stays in select mode until exitSelectMode is
     * called.
     */
    public final void onNoneSelected() {
        setAllChecked(false);
    }

    /**
     * Entering happens at most once per selection session, which keeps the saved dot visibility
     * intact.
     */
    public final void onSomeSelected() {
        if (!selecting) {
            enterSelectMode();
        }
    }

    public enum DeleteOrDownload {
        DELETE,
        DOWNLOAD
    }

    /**
     * onClick sends BACK, HELP, DOWNLOAD_STATION, CLOSE_SELECT, SELECT_ALL, UNSELECT_ALL, SHARE,
     * REPOST, DOWNLOAD and DELETE through onAction, and sends INTERNAL_REFERRAL through
     * onReferral. The remaining values are not sent from this class.
     */
    public enum ToolBarAction {
        BACK,
        SHARE,
        HELP,
        REPOST,
        ENTER_SELECT,
        CLOSE_SELECT,
        DELETE,
        DOWNLOAD,
        SELECT_ALL,
        UNSELECT_ALL,
        SELECTING,
        INTERNAL_REFERRAL,
        DOWNLOAD_STATION,
        REFRESH,
        RESCAN,
        DELETE_SELECT
    }

    public interface Listener {
        void onAction(ToolBarAction action);
    }

    /**
     * Because this is an abstract class and not an interface, a listener must extend it to receive
     * the referral action along with the package in referralPackage.
     */
    public static abstract class ReferralListener implements Listener {
        public abstract void onReferral(ToolBarAction action, String referralPkg);
    }
}
