/*
 * Holds references to the views of a screen rooted in a DrawerLayout: Groups, ViewStubs, a
 * RadioGroup with radio buttons, and several custom view types. Unlike the sibling bindings it has
 * no inflate or bind. The caller must find every view itself and call the constructor, which
 * copies each argument into the same-named field. After construction the object never changes, and
 * getRoot returns the DrawerLayout passed as rootView.
 */
package obnenia.deletedphotos.recover.deleted.message.databinding;

import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;

import obnenia.deletedphotos.recover.deleted.message.ui.view.DrawerItemView;
import obnenia.deletedphotos.recover.deleted.message.ui.view.HomeChatRadioButton;
import obnenia.deletedphotos.recover.deleted.message.ui.view.HomeRadioButton;
import obnenia.deletedphotos.recover.deleted.message.ui.view.InPushAdsView;
import obnenia.deletedphotos.recover.deleted.message.ui.view.ItemWAView;
import obnenia.deletedphotos.recover.deleted.message.ui.view.ToolBarView;

/**
 * The root is a DrawerLayout. Every field is final, non-null and assigned only in the constructor.
 * MainActivity.createBinding looks the views up and passes them in this order.
 */
public final class ActivityMainBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is a separate parameter from drawerLayout, so the two are the same
   * object only if the caller passes the same view for both.
   */
  @NonNull
  public final DrawerLayout rootView;

  @NonNull
  public final ConstraintLayout clContentRootView;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final FrameLayout flAd;

  @NonNull
  public final FrameLayout flContainer;

  /**
   * gpTopChat, gpTopMedia and gpTopStatus are ConstraintLayout Groups: changing a Group's
   * visibility applies to every view it references and overrides that view's own setting.
   */
  @NonNull
  public final Group gpTopChat;

  @NonNull
  public final Group gpTopMedia;

  @NonNull
  public final Group gpTopStatus;

  /**
   * A nested binding rather than a view. The header's views are reached through its fields, and
   * its getRoot gives the header's root view.
   */
  @NonNull
  public final LayoutNavTitleBinding headerLayout;

  @NonNull
  public final InPushAdsView inpushAdaptiveAd;

  @NonNull
  public final InPushAdsView inpushRectangleAd;

  @NonNull
  public final ItemWAView itemGbWa;

  @NonNull
  public final DrawerItemView itemTutorial;

  @NonNull
  public final ItemWAView itemWa;

  @NonNull
  public final ItemWAView itemWa4b;

  @NonNull
  public final ImageView ivFaq;

  @NonNull
  public final ImageView ivFeedback;

  @NonNull
  public final ImageView ivInternalReferral;

  @NonNull
  public final ImageView ivInternalReferralStatus;

  @NonNull
  public final ImageView ivLabelAd;

  @NonNull
  public final ImageView ivLabelAdStatus;

  @NonNull
  public final ImageView ivPrivacy;

  @NonNull
  public final ImageView ivRecommendation;

  @NonNull
  public final ImageView ivRestartApp;

  @NonNull
  public final ImageView ivShadowChat;

  @NonNull
  public final ImageView ivShadowMedia;

  @NonNull
  public final ImageView ivShadowStatus;

  @NonNull
  public final ImageView ivShare;

  /**
   * A ViewStub. Calling inflate on it replaces the stub in its parent with the inflated layout and
   * returns that layout. Afterwards this field still points at the detached stub, so later code
   * should keep the returned view instead. A second inflate on the same stub throws
   * IllegalStateException because the stub no longer has a parent.
   */
  @NonNull
  public final ViewStub layoutRecommendationPage;

  /**
   * Follows the same ViewStub rules as layoutRecommendationPage: inflate once and keep the
   * returned view, since this field keeps referring to the stub.
   */
  @NonNull
  public final ViewStub layoutSwitchAppType;

  @NonNull
  public final ConstraintLayout navView;

  @NonNull
  public final HomeChatRadioButton rbChat;

  @NonNull
  public final HomeRadioButton rbCleaner;

  @NonNull
  public final HomeRadioButton rbMedia;

  @NonNull
  public final HomeRadioButton rbStatus;

  @NonNull
  public final HomeRadioButton rbTracker;

  @NonNull
  public final RadioGroup rgNav;

  @NonNull
  public final ToolBarView toolBar;

  @NonNull
  public final TextView tvFaq;

  @NonNull
  public final TextView tvFeedback;

  @NonNull
  public final TextView tvInternalReferral;

  @NonNull
  public final TextView tvInternalReferralStatus;

  @NonNull
  public final TextView tvPrivacy;

  @NonNull
  public final TextView tvRecommendation;

  @NonNull
  public final TextView tvRestartApp;

  @NonNull
  public final TextView tvRestartAppDetails;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final View vLine;

  @NonNull
  public final View viewBgChat;

  @NonNull
  public final View viewBgFaq;

  @NonNull
  public final View viewBgFeedback;

  @NonNull
  public final View viewBgInternalReferral;

  @NonNull
  public final View viewBgInternalReferralStatus;

  @NonNull
  public final View viewBgMedia;

  @NonNull
  public final View viewBgPrivacy;

  @NonNull
  public final View viewBgRecommendation;

  @NonNull
  public final View viewBgRestartApp;

  @NonNull
  public final View viewBgShare;

  @NonNull
  public final View viewBgStatus;

  @NonNull
  public final View viewFragmentLoading;

  public ActivityMainBinding(@NonNull DrawerLayout rootView, @NonNull ConstraintLayout
      clContentRootView, @NonNull DrawerLayout drawerLayout, @NonNull FrameLayout flAd, @NonNull
      FrameLayout flContainer, @NonNull Group gpTopChat, @NonNull Group gpTopMedia, @NonNull Group
      gpTopStatus, @NonNull LayoutNavTitleBinding headerLayout, @NonNull InPushAdsView
      inpushAdaptiveAd, @NonNull InPushAdsView inpushRectangleAd, @NonNull ItemWAView itemGbWa,
      @NonNull DrawerItemView itemTutorial, @NonNull ItemWAView itemWa, @NonNull ItemWAView
      itemWa4b, @NonNull ImageView ivFaq, @NonNull ImageView ivFeedback, @NonNull ImageView
      ivInternalReferral, @NonNull ImageView ivInternalReferralStatus, @NonNull ImageView ivLabelAd,
      @NonNull ImageView ivLabelAdStatus, @NonNull ImageView ivPrivacy, @NonNull ImageView
      ivRecommendation, @NonNull ImageView ivRestartApp, @NonNull ImageView ivShadowChat, @NonNull
      ImageView ivShadowMedia, @NonNull ImageView ivShadowStatus, @NonNull ImageView ivShare,
      @NonNull ViewStub layoutRecommendationPage, @NonNull ViewStub layoutSwitchAppType, @NonNull
      ConstraintLayout navView, @NonNull HomeChatRadioButton rbChat, @NonNull HomeRadioButton
      rbCleaner, @NonNull HomeRadioButton rbMedia, @NonNull HomeRadioButton rbStatus, @NonNull
      HomeRadioButton rbTracker, @NonNull RadioGroup rgNav, @NonNull ToolBarView toolBar, @NonNull
      TextView tvFaq, @NonNull TextView tvFeedback, @NonNull TextView tvInternalReferral, @NonNull
      TextView tvInternalReferralStatus, @NonNull TextView tvPrivacy, @NonNull TextView
      tvRecommendation, @NonNull TextView tvRestartApp, @NonNull TextView tvRestartAppDetails,
      @NonNull TextView tvShare, @NonNull View vLine, @NonNull View viewBgChat, @NonNull View
      viewBgFaq, @NonNull View viewBgFeedback, @NonNull View viewBgInternalReferral, @NonNull View
      viewBgInternalReferralStatus, @NonNull View viewBgMedia, @NonNull View viewBgPrivacy, @NonNull
      View viewBgRecommendation, @NonNull View viewBgRestartApp, @NonNull View viewBgShare, @NonNull
      View viewBgStatus, @NonNull View viewFragmentLoading) {
    this.rootView = rootView;
    this.clContentRootView = clContentRootView;
    this.drawerLayout = drawerLayout;
    this.flAd = flAd;
    this.flContainer = flContainer;
    this.gpTopChat = gpTopChat;
    this.gpTopMedia = gpTopMedia;
    this.gpTopStatus = gpTopStatus;
    this.headerLayout = headerLayout;
    this.inpushAdaptiveAd = inpushAdaptiveAd;
    this.inpushRectangleAd = inpushRectangleAd;
    this.itemGbWa = itemGbWa;
    this.itemTutorial = itemTutorial;
    this.itemWa = itemWa;
    this.itemWa4b = itemWa4b;
    this.ivFaq = ivFaq;
    this.ivFeedback = ivFeedback;
    this.ivInternalReferral = ivInternalReferral;
    this.ivInternalReferralStatus = ivInternalReferralStatus;
    this.ivLabelAd = ivLabelAd;
    this.ivLabelAdStatus = ivLabelAdStatus;
    this.ivPrivacy = ivPrivacy;
    this.ivRecommendation = ivRecommendation;
    this.ivRestartApp = ivRestartApp;
    this.ivShadowChat = ivShadowChat;
    this.ivShadowMedia = ivShadowMedia;
    this.ivShadowStatus = ivShadowStatus;
    this.ivShare = ivShare;
    this.layoutRecommendationPage = layoutRecommendationPage;
    this.layoutSwitchAppType = layoutSwitchAppType;
    this.navView = navView;
    this.rbChat = rbChat;
    this.rbCleaner = rbCleaner;
    this.rbMedia = rbMedia;
    this.rbStatus = rbStatus;
    this.rbTracker = rbTracker;
    this.rgNav = rgNav;
    this.toolBar = toolBar;
    this.tvFaq = tvFaq;
    this.tvFeedback = tvFeedback;
    this.tvInternalReferral = tvInternalReferral;
    this.tvInternalReferralStatus = tvInternalReferralStatus;
    this.tvPrivacy = tvPrivacy;
    this.tvRecommendation = tvRecommendation;
    this.tvRestartApp = tvRestartApp;
    this.tvRestartAppDetails = tvRestartAppDetails;
    this.tvShare = tvShare;
    this.vLine = vLine;
    this.viewBgChat = viewBgChat;
    this.viewBgFaq = viewBgFaq;
    this.viewBgFeedback = viewBgFeedback;
    this.viewBgInternalReferral = viewBgInternalReferral;
    this.viewBgInternalReferralStatus = viewBgInternalReferralStatus;
    this.viewBgMedia = viewBgMedia;
    this.viewBgPrivacy = viewBgPrivacy;
    this.viewBgRecommendation = viewBgRecommendation;
    this.viewBgRestartApp = viewBgRestartApp;
    this.viewBgShare = viewBgShare;
    this.viewBgStatus = viewBgStatus;
    this.viewFragmentLoading = viewFragmentLoading;
  }

  /**
   * Returns the rootView argument as the binding's root, not drawerLayout or clContentRootView.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
