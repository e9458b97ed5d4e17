/*
 * Binds the activity_chat_msg layout to typed fields covering the message list, search bar, filter
 * list, selection controls, tips views and an InPushAdsView. inflate builds the view tree and
 * delegates to bind. bind resolves each id and passes the results to the constructor by position.
 * The constructor keeps 37 of its 43 arguments as fields, and getRoot hands back the
 * ConstraintLayout root.
 */
package obnenia.deletedphotos.recover.deleted.message.databinding;

import obnenia.deletedphotos.recover.deleted.message.R;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import obnenia.deletedphotos.recover.deleted.message.ui.view.CircleImageView;
import obnenia.deletedphotos.recover.deleted.message.ui.view.InPushAdsView;
import obnenia.deletedphotos.recover.deleted.message.ui.view.StatusBarView;

public final class ActivityChatMsgBinding implements ViewBinding {
    /**
     * contentLayout is bound from R.id.mid. It is a ConstraintLayout inside the root, not the root
     * itself.
     */
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final ConstraintLayout clFilterList;
    /**
     * cvAvatar is the project's CircleImageView, so the view under R.id.cv_avatar must be of that
     * class, or bind fails with ClassCastException.
     */
    @NonNull
    public final CircleImageView cvAvatar;
    @NonNull
    public final EditText etSearchBar;
    @NonNull
    public final InPushAdsView flAd;
    /**
     * The gp fields are ConstraintLayout Group helpers. One visibility change on a Group applies
     * to all the views it references, so a single call shows or hides them together.
     */
    @NonNull
    public final Group gpUserInfo;
    @NonNull
    public final Group gpDelete;
    @NonNull
    public final Group gpSelector;
    @NonNull
    public final Group gpTips;
    @NonNull
    public final Group gpSearch;
    @NonNull
    public final Group gpMore;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final ImageView ivDelete;
    @NonNull
    public final ImageView ivSearchNext;
    @NonNull
    public final ImageView ivMore;
    @NonNull
    public final ImageView ivSearchPre;
    @NonNull
    public final ImageView ivCloseSearch;
    @NonNull
    public final ImageView ivBtnSelector;
    @NonNull
    public final RecyclerView rvMsg;
    /**
     * divider and vLine are two separate plain Views, bound from R.id.divider and R.id.v_line.
     */
    @NonNull
    public final View divider;
    @NonNull
    public final TextView tvFilter;
    @NonNull
    public final TextView tvFilterAllMsg;
    /**
     * rootLayout is the view given to bind, cast to ConstraintLayout; it is the same object
     * getRoot returns.
     */
    @NonNull
    public final ConstraintLayout rootLayout;
    /**
     * tvFilterAllSelected and tvFilterOnlySelected are ImageViews, unlike the TextView fields
     * around them. They are bound from R.id.tv_filter_all_selected and
     * R.id.tv_filter_only_selected.
     */
    @NonNull
    public final ImageView tvFilterAllSelected;
    @NonNull
    public final TextView tvFilterOnlyDeleted;
    @NonNull
    public final ImageView tvFilterOnlySelected;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvTipsAction;
    @NonNull
    public final TextView tvSelectedCount;
    @NonNull
    public final TextView tvTipsContent;
    @NonNull
    public final View vLine;
    @NonNull
    public final View vClickRangeSelectAll;
    @NonNull
    public final View vBg;
    @NonNull
    public final View vClickRangeSelectModeEntry;
    @NonNull
    public final View vRipple;
    @NonNull
    public final View vOverlay;
    /**
     * vSpacer is a View bound from R.id.v_spacer, while the Space bound from R.id.gp2 is not kept.
     */
    @NonNull
    public final View vSpacer;

    /**
     * Callers must pass views in exactly this order. Many parameters share a type (ImageView,
     * TextView, View, Group), so two swapped arguments still compile and bind the wrong widgets.
     * The arguments guideline, ivShadowStatus, statusBar, gp2, customText1 and
     * customText2 are accepted only to match the layout and are not stored.
     */
    public ActivityChatMsgBinding(@NonNull ConstraintLayout rootLayout,
                                   @NonNull ConstraintLayout mid, @NonNull ConstraintLayout clFilterList,
                                   @NonNull CircleImageView cvAvatar, @NonNull EditText etSearchBar,
                                   @NonNull InPushAdsView flAd, @NonNull Guideline guideline,
                                   @NonNull Group gpUserInfo, @NonNull Group gpDelete, @NonNull Group gpSelector,
                                   @NonNull Group gpTips, @NonNull Group gpSearch, @NonNull Group gpMore,
                                   @NonNull ImageView ivBack, @NonNull ImageView ivDelete,
                                   @NonNull ImageView ivSearchNext, @NonNull ImageView ivMore,
                                   @NonNull ImageView ivShadowStatus, @NonNull ImageView ivSearchPre,
                                   @NonNull ImageView ivCloseSearch, @NonNull ImageView ivBtnSelector,
                                   @NonNull RecyclerView rvMsg, @NonNull StatusBarView statusBar,
                                   @NonNull Space gp2, @NonNull View divider, @NonNull TextView customText1,
                                   @NonNull TextView customText2, @NonNull TextView tvFilter,
                                   @NonNull TextView tvFilterAllMsg, @NonNull ImageView tvFilterAllSelected,
                                   @NonNull TextView tvFilterOnlyDeleted, @NonNull ImageView tvFilterOnlySelected,
                                   @NonNull TextView tvName, @NonNull TextView tvTipsAction,
                                   @NonNull TextView tvSelectedCount, @NonNull TextView tvTipsContent,
                                   @NonNull View vLine, @NonNull View vClickRangeSelectAll,
                                   @NonNull View vBg, @NonNull View vClickRangeSelectModeEntry,
                                   @NonNull View vRipple, @NonNull View vOverlay,
                                   @NonNull View vSpacer) {
        // Each stored argument is assigned as received, and no view is touched, so building the
        // binding changes nothing on screen.
        this.rootLayout = rootLayout;
        this.contentLayout = mid;
        this.clFilterList = clFilterList;
        this.cvAvatar = cvAvatar;
        this.etSearchBar = etSearchBar;
        // flAd is typed as InPushAdsView rather than a plain container.
        this.flAd = flAd;
        this.gpUserInfo = gpUserInfo;
        this.gpDelete = gpDelete;
        this.gpSelector = gpSelector;
        this.gpTips = gpTips;
        this.gpSearch = gpSearch;
        this.gpMore = gpMore;
        this.ivBack = ivBack;
        this.ivDelete = ivDelete;
        this.ivSearchNext = ivSearchNext;
        this.ivMore = ivMore;
        this.ivSearchPre = ivSearchPre;
        this.ivCloseSearch = ivCloseSearch;
        this.ivBtnSelector = ivBtnSelector;
        this.rvMsg = rvMsg;
        this.divider = divider;
        this.tvFilter = tvFilter;
        this.tvFilterAllMsg = tvFilterAllMsg;
        this.tvFilterAllSelected = tvFilterAllSelected;
        this.tvFilterOnlyDeleted = tvFilterOnlyDeleted;
        this.tvFilterOnlySelected = tvFilterOnlySelected;
        this.tvName = tvName;
        this.tvTipsAction = tvTipsAction;
        this.tvSelectedCount = tvSelectedCount;
        this.tvTipsContent = tvTipsContent;
        this.vLine = vLine;
        this.vClickRangeSelectAll = vClickRangeSelectAll;
        this.vBg = vBg;
        this.vClickRangeSelectModeEntry = vClickRangeSelectModeEntry;
        this.vRipple = vRipple;
        this.vOverlay = vOverlay;
        this.vSpacer = vSpacer;
    }

    @NonNull
    @Override
    public View getRoot() {
        // Returns the root passed to the constructor, which inflate and bind take from the
        // inflated or given view.
        return rootLayout;
    }

  @NonNull
  public static ActivityChatMsgBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so layout attributes on the XML root are not resolved against any
    // container, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChatMsgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is always false so that the inflater returns the new root, which bind needs.
    // addView attaches it afterwards, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_chat_msg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind receives the newly inflated root, not the parent, even when attachToParent is true.
    return bind(root);
  }

  @NonNull
  public static ActivityChatMsgBinding bind(@NonNull View rootView) {
    // These lookups must follow the constructor's parameter order exactly. Each result is cast
    // implicitly to its parameter type, so a view of another class under an id fails with
    // ClassCastException. An id missing from the layout reaches the constructor as null.
    return new ActivityChatMsgBinding((ConstraintLayout) rootView,
        rootView.findViewById(R.id.mid),
        rootView.findViewById(R.id.cl_filter_list),
        rootView.findViewById(R.id.cv_avatar),
        rootView.findViewById(R.id.et_search_bar),
        rootView.findViewById(R.id.fl_ad),
        rootView.findViewById(R.id.guideline),
        rootView.findViewById(R.id.gp_user_info),
        rootView.findViewById(R.id.gp_delete),
        rootView.findViewById(R.id.gp_selector),
        rootView.findViewById(R.id.gp_tips),
        rootView.findViewById(R.id.gp_search),
        rootView.findViewById(R.id.gp_more),
        rootView.findViewById(R.id.iv_back),
        rootView.findViewById(R.id.iv_delete),
        rootView.findViewById(R.id.iv_search_next),
        rootView.findViewById(R.id.iv_more),
        rootView.findViewById(R.id.iv_shadow_status),
        rootView.findViewById(R.id.iv_search_pre),
        rootView.findViewById(R.id.iv_close_search),
        rootView.findViewById(R.id.iv_btn_selector),
        rootView.findViewById(R.id.rv_msg),
        rootView.findViewById(R.id.status_bar),
        rootView.findViewById(R.id.gp2),
        rootView.findViewById(R.id.divider),
        rootView.findViewById(R.id.custom_text1),
        rootView.findViewById(R.id.custom_text2),
        rootView.findViewById(R.id.tv_filter),
        rootView.findViewById(R.id.tv_filter_all_msg),
        rootView.findViewById(R.id.tv_filter_all_selected),
        rootView.findViewById(R.id.tv_filter_only_deleted),
        rootView.findViewById(R.id.tv_filter_only_selected),
        rootView.findViewById(R.id.tv_name),
        rootView.findViewById(R.id.tv_tips_action),
        rootView.findViewById(R.id.tv_selected_count),
        rootView.findViewById(R.id.tv_tips_content),
        rootView.findViewById(R.id.v_line),
        rootView.findViewById(R.id.v_click_range_select_all),
        rootView.findViewById(R.id.v_bg),
        rootView.findViewById(R.id.v_click_range_select_mode_entry),
        rootView.findViewById(R.id.v_ripple),
        rootView.findViewById(R.id.v_overlay),
        rootView.findViewById(R.id.v_spacer));
  }
}
