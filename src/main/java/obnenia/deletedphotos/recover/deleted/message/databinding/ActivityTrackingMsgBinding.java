/*
 * Gives typed access to the views of the activity_tracking_msg layout. The static inflate builds
 * the view tree with no parent and then looks up thirty-nine ids one after another. The first id
 * that finds no view ends the sequence, and a NullPointerException naming that resource is thrown.
 * When every lookup succeeds, the found views go by position into the constructor. The constructor
 * keeps twenty-one of them as public final fields and exposes the tree's top view through getRoot.
 */
package obnenia.deletedphotos.recover.deleted.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import obnenia.deletedphotos.recover.deleted.message.R;
import obnenia.deletedphotos.recover.deleted.message.ad.AdaptiveADView;
import obnenia.deletedphotos.recover.deleted.message.ad.InternalReferralAdaptiveView;
import obnenia.deletedphotos.recover.deleted.message.ui.view.CircleImageView;
import obnenia.deletedphotos.recover.deleted.message.ui.view.StatusBarView;

/**
 * Every field is final and assigned once in the constructor, so a binding stays tied to the one
 * view tree it was built from.
 */
public final class ActivityTrackingMsgBinding implements ViewBinding {
  /**
   * inflate casts the layout's top view to ConstraintLayout only after all lookups have passed, so
   * a layout with a different root type fails with ClassCastException rather than the missing-view
   * error.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * View found under R.id.cv_avatar.
   */
  @NonNull
  public final CircleImageView avatar;

  /**
   * Found under R.id.fl_ad.
   */
  @NonNull
  public final FrameLayout adContainer;

  /**
   * Group found under R.id.gp_delete; as a ConstraintLayout Group, setting its visibility applies
   * to every view it references.
   */
  @NonNull
  public final Group deleteGroup;

  /**
   * Group found under R.id.gp_delete_entry.
   */
  @NonNull
  public final Group deleteEntryGroup;

  /**
   * Group found under R.id.gp_empty.
   */
  @NonNull
  public final Group emptyGroup;

  /**
   * Group found under R.id.gp_selector.
   */
  @NonNull
  public final Group selectorGroup;

  /**
   * Group found under R.id.gp_user_info.
   */
  @NonNull
  public final Group userInfoGroup;

  /**
   * Found under R.id.iv_back.
   */
  @NonNull
  public final ImageView backButton;

  /**
   * Found under R.id.iv_btn_selector.
   */
  @NonNull
  public final ImageView selectorButton;

  /**
   * Found under R.id.iv_delete.
   */
  @NonNull
  public final ImageView deleteButton;

  /**
   * Found under R.id.rv_msg; no adapter or layout manager is set here, so the list shows nothing
   * until the caller attaches both.
   */
  @NonNull
  public final RecyclerView messageList;

  /**
   * Found under R.id.tool_bar and typed as plain View, so any widget class under that id satisfies
   * the lookup.
   */
  @NonNull
  public final View toolBar;

  /**
   * Found under R.id.tv_name.
   */
  @NonNull
  public final TextView nameText;

  /**
   * Found under R.id.tv_selected_count.
   */
  @NonNull
  public final TextView selectedCountText;

  /**
   * Found under R.id.v_bg_empty.
   */
  @NonNull
  public final View emptyBackground;

  /**
   * Found under R.id.v_bg_tips.
   */
  @NonNull
  public final View tipsBackground;

  /**
   * Found under R.id.v_click_range_select_all.
   */
  @NonNull
  public final View selectAllClickArea;

  /**
   * Found under R.id.v_click_range_select_mode_entry.
   */
  @NonNull
  public final View selectModeEntryClickArea;

  /**
   * Found under R.id.v_divider.
   */
  @NonNull
  public final View divider;

  /**
   * Found under R.id.v_selector.
   */
  @NonNull
  public final View selectorView;

  /**
   * Parameters follow the order in which inflate looks the ids up, and many share a type (six
   * Group, several TextView and View). Swapping two same-typed arguments therefore compiles and
   * binds a field to the wrong view. Only references are assigned here, with no lookup or null
   * check.
   */
  public ActivityTrackingMsgBinding(@NonNull ConstraintLayout rootView,
      @NonNull AdaptiveADView adaptiveAdView, @NonNull ConstraintLayout filterListLayout,
      @NonNull ConstraintLayout toolBarLayout, @NonNull CircleImageView avatar,
      @NonNull FrameLayout adContainer, @NonNull Guideline guideline, @NonNull Group deleteGroup,
      @NonNull Group deleteEntryGroup, @NonNull Group emptyGroup, @NonNull Group selectorGroup,
      @NonNull Group tipsGroup, @NonNull Group userInfoGroup, @NonNull ImageView backButton,
      @NonNull ImageView selectorButton, @NonNull ImageView deleteButton,
      @NonNull ImageView illustrationView, @NonNull ImageView moreButton,
      @NonNull RecyclerView messageList, @NonNull StatusBarView statusBarView,
      @NonNull Space space, @NonNull View toolBar, @NonNull TextView selectAllText,
      @NonNull TextView deleteText, @NonNull TextView filterAllMsgText,
      @NonNull ImageView filterAllSelectedIcon, @NonNull TextView filterOnlyDeletedText,
      @NonNull ImageView filterOnlySelectedIcon, @NonNull TextView nameText,
      @NonNull TextView selectedCountText, @NonNull TextView tipsText,
      @NonNull TextView tipsActionText, @NonNull TextView tipsContentText,
      @NonNull View emptyBackground, @NonNull View tipsBackground,
      @NonNull View selectAllClickArea, @NonNull View selectModeEntryClickArea,
      @NonNull View divider, @NonNull View selectorView,
      @NonNull InternalReferralAdaptiveView internalReferralView) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.adContainer = adContainer;
    this.deleteGroup = deleteGroup;
    this.deleteEntryGroup = deleteEntryGroup;
    this.emptyGroup = emptyGroup;
    this.selectorGroup = selectorGroup;
    this.userInfoGroup = userInfoGroup;
    this.backButton = backButton;
    this.selectorButton = selectorButton;
    this.deleteButton = deleteButton;
    this.messageList = messageList;
    this.toolBar = toolBar;
    this.nameText = nameText;
    this.selectedCountText = selectedCountText;
    this.emptyBackground = emptyBackground;
    this.tipsBackground = tipsBackground;
    this.selectAllClickArea = selectAllClickArea;
    this.selectModeEntryClickArea = selectModeEntryClickArea;
    this.divider = divider;
    this.selectorView = selectorView;
  }

  /**
   * Returns the ConstraintLayout given to the constructor, which inflate takes from the inflated
   * layout's top view.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Inflates activity_tracking_msg standalone, not attached to any container, and throws
   * NullPointerException as soon as any of the required ids is absent.
   */
  @NonNull
  public static ActivityTrackingMsgBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attachToRoot false, LayoutInflater returns the layout's own top view,
    // and the final cast to ConstraintLayout depends on that. Layout_ attributes on that root have
    // no container to resolve against.
    View rootView = inflater.inflate(R.layout.activity_tracking_msg, null, false);
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Labeled block: each failed lookup breaks out past the return, so control reaches the error
    // code below only with id holding the id that found nothing. A full success returns from
    // inside the block.
    missingId: {
      // Lookups stop at the first miss. For example, if cl_tool_bar were absent, the two earlier
      // ids would pass, id would be left at R.id.cl_tool_bar, and the remaining thirty-six would
      // never be searched.
      id = R.id.adaptive_ad_view;
      AdaptiveADView adaptiveAdView = (AdaptiveADView) rootView.findViewById(id);
      if (adaptiveAdView == null) {
        break missingId;
      }

      id = R.id.cl_filter_list;
      ConstraintLayout clFilterList = (ConstraintLayout) rootView.findViewById(id);
      if (clFilterList == null) {
        break missingId;
      }

      id = R.id.cl_tool_bar;
      ConstraintLayout clToolBar = (ConstraintLayout) rootView.findViewById(id);
      if (clToolBar == null) {
        break missingId;
      }

      id = R.id.cv_avatar;
      CircleImageView avatar = (CircleImageView) rootView.findViewById(id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.fl_ad;
      FrameLayout adContainer = (FrameLayout) rootView.findViewById(id);
      if (adContainer == null) {
        break missingId;
      }

      // The Guideline, the Space and the StatusBarView are checked like every other id, so
      // removing any of them from the layout makes inflate throw even though no field holds them.
      id = R.id.gl;
      Guideline gl = (Guideline) rootView.findViewById(id);
      if (gl == null) {
        break missingId;
      }

      id = R.id.gp_delete;
      Group deleteGroup = (Group) rootView.findViewById(id);
      if (deleteGroup == null) {
        break missingId;
      }

      id = R.id.gp_delete_entry;
      Group deleteEntryGroup = (Group) rootView.findViewById(id);
      if (deleteEntryGroup == null) {
        break missingId;
      }

      id = R.id.gp_empty;
      Group emptyGroup = (Group) rootView.findViewById(id);
      if (emptyGroup == null) {
        break missingId;
      }

      id = R.id.gp_selector;
      Group selectorGroup = (Group) rootView.findViewById(id);
      if (selectorGroup == null) {
        break missingId;
      }

      id = R.id.gp_tips;
      Group gpTips = (Group) rootView.findViewById(id);
      if (gpTips == null) {
        break missingId;
      }

      id = R.id.gp_user_info;
      Group userInfoGroup = (Group) rootView.findViewById(id);
      if (userInfoGroup == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView backButton = (ImageView) rootView.findViewById(id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.iv_btn_selector;
      ImageView selectorButton = (ImageView) rootView.findViewById(id);
      if (selectorButton == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView deleteButton = (ImageView) rootView.findViewById(id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.iv_illustration;
      ImageView ivIllustration = (ImageView) rootView.findViewById(id);
      if (ivIllustration == null) {
        break missingId;
      }

      id = R.id.iv_more;
      ImageView ivMore = (ImageView) rootView.findViewById(id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.rv_msg;
      RecyclerView messageList = (RecyclerView) rootView.findViewById(id);
      if (messageList == null) {
        break missingId;
      }

      id = R.id.sb_view;
      StatusBarView sbView = (StatusBarView) rootView.findViewById(id);
      if (sbView == null) {
        break missingId;
      }

      id = R.id.space_1;
      Space space1 = (Space) rootView.findViewById(id);
      if (space1 == null) {
        break missingId;
      }

      // Fetched without a cast, so only absence, not view type, can fail this step.
      id = R.id.tool_bar;
      View toolBar = rootView.findViewById(id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.tv_all;
      TextView tvAll = (TextView) rootView.findViewById(id);
      if (tvAll == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = (TextView) rootView.findViewById(id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_filter_all_msg;
      TextView tvFilterAllMsg = (TextView) rootView.findViewById(id);
      if (tvFilterAllMsg == null) {
        break missingId;
      }

      // Each cast is checked against the actual view class: if the view under
      // tv_filter_all_selected were not an ImageView, inflate would throw ClassCastException here
      // instead of the missing-view NullPointerException.
      id = R.id.tv_filter_all_selected;
      ImageView tvAllSelected = (ImageView) rootView.findViewById(id);
      if (tvAllSelected == null) {
        break missingId;
      }

      id = R.id.tv_filter_only_deleted;
      TextView tvFilterOnlyDeleted = (TextView) rootView.findViewById(id);
      if (tvFilterOnlyDeleted == null) {
        break missingId;
      }

      id = R.id.tv_filter_only_selected;
      ImageView tvOnlySelected = (ImageView) rootView.findViewById(id);
      if (tvOnlySelected == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView nameText = (TextView) rootView.findViewById(id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.tv_selected_count;
      TextView selectedCountText = (TextView) rootView.findViewById(id);
      if (selectedCountText == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = (TextView) rootView.findViewById(id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tv_tips_action;
      TextView tvTipsAction = (TextView) rootView.findViewById(id);
      if (tvTipsAction == null) {
        break missingId;
      }

      id = R.id.tv_tips_content;
      TextView tvTipsContent = (TextView) rootView.findViewById(id);
      if (tvTipsContent == null) {
        break missingId;
      }

      id = R.id.v_bg_empty;
      View emptyBackground = rootView.findViewById(id);
      if (emptyBackground == null) {
        break missingId;
      }

      id = R.id.v_bg_tips;
      View tipsBackground = rootView.findViewById(id);
      if (tipsBackground == null) {
        break missingId;
      }

      id = R.id.v_click_range_select_all;
      View selectAllClickArea = rootView.findViewById(id);
      if (selectAllClickArea == null) {
        break missingId;
      }

      id = R.id.v_click_range_select_mode_entry;
      View selectModeEntryClickArea = rootView.findViewById(id);
      if (selectModeEntryClickArea == null) {
        break missingId;
      }

      id = R.id.v_divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.v_selector;
      View selector = rootView.findViewById(id);
      if (selector == null) {
        break missingId;
      }

      // Last lookup; getting past it means all thirty-nine ids matched a view.
      id = R.id.view_internal_referral;
      InternalReferralAdaptiveView viewInternalReferral =
          (InternalReferralAdaptiveView) rootView.findViewById(id);
      if (viewInternalReferral == null) {
        break missingId;
      }

      // Arguments are positional and must match the constructor's parameter order exactly; the
      // root's cast to ConstraintLayout also happens here.
      return new ActivityTrackingMsgBinding((ConstraintLayout) rootView, adaptiveAdView,
          clFilterList, clToolBar, avatar, adContainer, gl, deleteGroup, deleteEntryGroup,
          emptyGroup, selectorGroup, gpTips, userInfoGroup, backButton, selectorButton,
          deleteButton, ivIllustration, ivMore, messageList, sbView, space1, toolBar, tvAll,
          tvDelete, tvFilterAllMsg, tvAllSelected, tvFilterOnlyDeleted, tvOnlySelected, nameText,
          selectedCountText, tvTips, tvTipsAction, tvTipsContent, emptyBackground, tipsBackground,
          selectAllClickArea, selectModeEntryClickArea, divider, selector, viewInternalReferral);
    }
    // getResourceName turns the numeric id into its full name of the form package:id/entry, and
    // throws Resources.NotFoundException if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    // The message ends in the entry name, for example id/rv_msg when the message list is absent
    // from the layout.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
