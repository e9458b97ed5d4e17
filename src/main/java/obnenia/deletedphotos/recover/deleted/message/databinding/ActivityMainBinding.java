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
 */
public final class ActivityMainBinding implements ViewBinding {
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
  public final ItemWAView itemWaFirst;

  @NonNull
  public final DrawerItemView drawerItem;

  @NonNull
  public final ItemWAView itemWaSecond;

  @NonNull
  public final ItemWAView itemWaThird;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final ConstraintLayout bottomBar;

  @NonNull
  public final HomeChatRadioButton chatTab;

  @NonNull
  public final HomeRadioButton homeTab;

  @NonNull
  public final HomeRadioButton statusTab;

  @NonNull
  public final RadioGroup tabGroup;

  @NonNull
  public final ToolBarView toolBar;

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
   * Arguments are matched by position. Many share the types View, ImageView, TextView or
   * HomeRadioButton, so a swapped order still compiles and stores the wrong view. navTitle, both
   * ViewStubs, the dark tab variants and most icon and label views are accepted but not kept.
   */
  public ActivityMainBinding(@NonNull DrawerLayout rootView, @NonNull ConstraintLayout contentLayout,
      @NonNull DrawerLayout navDrawer, @NonNull FrameLayout fragmentContainer,
      @NonNull FrameLayout bannerContainer, @NonNull Group groupOne, @NonNull Group groupTwo,
      @NonNull Group groupThree, @NonNull LayoutNavTitleBinding navTitle,
      @NonNull InPushAdsView inPushAdsTop, @NonNull InPushAdsView inPushAdsBottom,
      @NonNull ItemWAView itemWaFirst, @NonNull DrawerItemView drawerItem,
      @NonNull ItemWAView itemWaSecond, @NonNull ItemWAView itemWaThird,
      @NonNull ImageView ivAvatar, @NonNull ImageView ivRemoveAds, @NonNull ImageView ivSetting,
      @NonNull ImageView ivShare, @NonNull ImageView ivFeedback, @NonNull ImageView ivTutorial,
      @NonNull ImageView ivUserManual, @NonNull ImageView ivWaSojony, @NonNull ImageView ivWaWhite,
      @NonNull ImageView ivWaBot, @NonNull ImageView avatar, @NonNull ImageView ivWaQuickReply,
      @NonNull ImageView ivWaMain, @NonNull ViewStub layoutVisible,
      @NonNull ViewStub layoutInvisible, @NonNull ConstraintLayout bottomBar,
      @NonNull HomeChatRadioButton chatTab, @NonNull HomeRadioButton homeTabDark,
      @NonNull HomeRadioButton homeTab, @NonNull HomeRadioButton statusTab,
      @NonNull HomeRadioButton statusTabDark, @NonNull RadioGroup tabGroup,
      @NonNull ToolBarView toolBar, @NonNull TextView tvHelp, @NonNull TextView tvPolicy,
      @NonNull TextView tvSetting, @NonNull TextView tvShare, @NonNull TextView tvSub,
      @NonNull TextView tvContact, @NonNull TextView tvUserManual, @NonNull TextView tvWaBot,
      @NonNull TextView tvBehind, @NonNull View touchArea, @NonNull View overlay,
      @NonNull View shadow, @NonNull View separator, @NonNull View background,
      @NonNull View indicator, @NonNull View dot, @NonNull View highlight, @NonNull View spacer,
      @NonNull View iconBackground, @NonNull View ripple, @NonNull View dim, @NonNull View handle) {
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
    this.itemWaFirst = itemWaFirst;
    this.drawerItem = drawerItem;
    this.itemWaSecond = itemWaSecond;
    this.itemWaThird = itemWaThird;
    // avatar comes from the ImageView argument placed after ivWaBot. The earlier ivAvatar argument
    // is not stored.
    this.avatar = avatar;
    this.bottomBar = bottomBar;
    this.chatTab = chatTab;
    // homeTab and statusTab take the plain arguments. homeTabDark and statusTabDark are not
    // stored.
    this.homeTab = homeTab;
    this.statusTab = statusTab;
    this.tabGroup = tabGroup;
    this.toolBar = toolBar;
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
    // Here dim and handle take the arguments of the same name.
    this.dim = dim;
    this.handle = handle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
