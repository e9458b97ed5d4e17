package obnenia.deletedphotos.recover.deleted.message.databinding;

import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import obnenia.deletedphotos.recover.deleted.message.ui.view.DrawerItemView;
import obnenia.deletedphotos.recover.deleted.message.ui.view.HomeChatRadioButton;
import obnenia.deletedphotos.recover.deleted.message.ui.view.HomeRadioButton;
import obnenia.deletedphotos.recover.deleted.message.ui.view.InPushAdsView;
import obnenia.deletedphotos.recover.deleted.message.ui.view.ToolBarView;

/**
 * The root is a DrawerLayout, and navDrawer is a separate field of the same type. Each is whatever
 * object the caller passes. All fields are final, non-null and set only in the constructor.
 */
public final class ActivityMainABinding implements ViewBinding {
  @NonNull
  public final DrawerLayout rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final DrawerLayout navDrawer;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final FrameLayout bannerContainer;

  @NonNull
  public final Group groupOne;

  @NonNull
  public final Group groupTwo;

  @NonNull
  public final Group groupThree;

  @NonNull
  public final InPushAdsView inPushAdsTop;

  @NonNull
  public final InPushAdsView inPushAdsBottom;

  @NonNull
  public final DrawerItemView drawerItem;

  @NonNull
  public final ConstraintLayout bottomBar;

  @NonNull
  public final HomeChatRadioButton chatTab;

  @NonNull
  public final HomeRadioButton homeTab;

  @NonNull
  public final HomeRadioButton statusTab;

  @NonNull
  public final HomeChatRadioButton chatTabSecondary;

  @NonNull
  public final RadioGroup tabGroup;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ToolBarView toolBar;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final View touchArea;

  @NonNull
  public final View overlay;

  @NonNull
  public final View shadow;

  @NonNull
  public final View separator;

  @NonNull
  public final View background;

  @NonNull
  public final View indicator;

  @NonNull
  public final View dot;

  @NonNull
  public final View highlight;

  @NonNull
  public final View spacer;

  @NonNull
  public final View iconBackground;

  @NonNull
  public final View ripple;

  @NonNull
  public final View dim;

  @NonNull
  public final View handle;

  /**
   * Arguments are matched by position, and dozens share the types View, ImageView or TextView.
   * Swapping two of the same type compiles silently and stores the wrong view. Many arguments are
   * not stored: main, navTitle, the icon and label views, both ViewStubs, nsvExtras and extraTab.
   */
  public ActivityMainABinding(@NonNull DrawerLayout rootView,
      @NonNull Barrier main, @NonNull ConstraintLayout contentLayout,
      @NonNull DrawerLayout navDrawer, @NonNull FrameLayout fragmentContainer,
      @NonNull FrameLayout bannerContainer, @NonNull Group groupOne, @NonNull Group groupTwo,
      @NonNull Group groupThree, @NonNull LayoutNavTitleBinding navTitle,
      @NonNull InPushAdsView inPushAdsTop, @NonNull InPushAdsView inPushAdsBottom,
      @NonNull DrawerItemView drawerItem, @NonNull ImageView ivAvatar,
      @NonNull ImageView ivRemoveAds, @NonNull ImageView ivSetting, @NonNull ImageView ivShare,
      @NonNull ImageView ivFeedback, @NonNull ImageView ivTutorial, @NonNull ImageView ivUserManual,
      @NonNull ImageView ivWaSojony, @NonNull ImageView ivWaWhite, @NonNull ImageView ivWaBot,
      @NonNull ImageView ivWaHint, @NonNull ImageView ivWaQuickReply, @NonNull ImageView ivWaMain,
      @NonNull ViewStub layoutVisible, @NonNull ViewStub layoutInvisible,
      @NonNull ConstraintLayout bottomBar, @NonNull NestedScrollView nsvExtras,
      @NonNull HomeChatRadioButton chatTab, @NonNull HomeRadioButton extraTab,
      @NonNull HomeRadioButton homeTab, @NonNull HomeRadioButton statusTab,
      @NonNull HomeChatRadioButton chatTabSecondary, @NonNull RadioGroup tabGroup,
      @NonNull RecyclerView recyclerView, @NonNull ToolBarView toolBar, @NonNull TextView tvHelp,
      @NonNull TextView tvPolicy, @NonNull TextView tvRemove, @NonNull TextView tvSetting,
      @NonNull TextView titleText, @NonNull TextView tvShare, @NonNull TextView tvSub,
      @NonNull TextView tvContact, @NonNull TextView tvUserManual, @NonNull TextView tvWaBot,
      @NonNull TextView tvWaHint, @NonNull View touchArea,
      @NonNull View overlay, @NonNull View shadow, @NonNull View separator,
      @NonNull View background, @NonNull View indicator, @NonNull View dot, @NonNull View highlight,
      @NonNull View spacer, @NonNull View iconBackground, @NonNull View ripple,
      @NonNull View viewRemoveArrow, @NonNull View viewRemoveBackground) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.navDrawer = navDrawer;
    this.fragmentContainer = fragmentContainer;
    this.bannerContainer = bannerContainer;
    this.groupOne = groupOne;
    this.groupTwo = groupTwo;
    this.groupThree = groupThree;
    this.inPushAdsTop = inPushAdsTop;
    this.inPushAdsBottom = inPushAdsBottom;
    this.drawerItem = drawerItem;
    this.bottomBar = bottomBar;
    this.chatTab = chatTab;
    this.homeTab = homeTab;
    this.statusTab = statusTab;
    this.chatTabSecondary = chatTabSecondary;
    this.tabGroup = tabGroup;
    this.recyclerView = recyclerView;
    this.toolBar = toolBar;
    this.titleText = titleText;
    this.touchArea = touchArea;
    this.overlay = overlay;
    this.shadow = shadow;
    this.separator = separator;
    this.background = background;
    this.indicator = indicator;
    this.dot = dot;
    this.highlight = highlight;
    this.spacer = spacer;
    this.iconBackground = iconBackground;
    this.ripple = ripple;
    // Field and parameter names differ here. dim receives the argument passed as viewRemoveArrow,
    // and handle the one passed as viewRemoveBackground.
    this.dim = viewRemoveArrow;
    this.handle = viewRemoveBackground;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the DrawerLayout given as rootView, not contentLayout.
    return rootView;
  }
}
