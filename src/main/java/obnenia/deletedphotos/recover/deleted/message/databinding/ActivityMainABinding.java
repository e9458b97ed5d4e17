/*
 * Holds the views of the activity_main_a layout, whose root is a DrawerLayout. inflate builds the
 * layout and, when asked, adds it to a parent. bind then fetches one view per constructor
 * parameter by ID and binds the included nav_title layout through LayoutNavTitleBinding. The
 * constructor keeps a subset of these views in final fields, some under names unlike their IDs:
 * the views with IDs view_remove_arrow and view_remove_background end up in dim and handle.
 * getRoot returns the root DrawerLayout.
 */
package obnenia.deletedphotos.recover.deleted.message.databinding;

import obnenia.deletedphotos.recover.deleted.message.R;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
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

public final class ActivityMainABinding implements ViewBinding {
  /**
   * The inflated root itself. bind fills it by casting the view it receives to DrawerLayout, and
   * getRoot returns it.
   */
  @NonNull
  public final DrawerLayout rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * Found by ID nav_drawer inside the root. findViewById also checks the view it is called on, so
   * if the root itself carries that ID, this is the same object as rootView.
   */
  @NonNull
  public final DrawerLayout navDrawer;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final FrameLayout bannerContainer;

  /**
   * groupOne, groupTwo and groupThree are ConstraintLayout Groups: changing a Group's visibility
   * applies to each view it references and overrides that view's own setting.
   */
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

  /**
   * Filled from the viewRemoveArrow parameter, which bind looks up by ID view_remove_arrow; no
   * view with ID dim is involved.
   */
  @NonNull
  public final View dim;

  /**
   * Filled from the viewRemoveBackground parameter, which bind looks up by ID
   * view_remove_background.
   */
  @NonNull
  public final View handle;

  /**
   * The parameter list mirrors bind's lookup order and includes views that get no field, among
   * them main, navTitle, the ivWa images, nsvExtras, extraTab and the two ViewStubs. These are
   * fetched and passed, but only the assigned ones can be reached through the binding afterwards.
   * Many parameters share a type, so swapping two View or ImageView arguments in bind would
   * compile without any error and silently mislabel the fields.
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
    this.dim = viewRemoveArrow;
    this.handle = viewRemoveBackground;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root's layout_* attributes are not applied as
   * LayoutParams until it is added to a container.
   */
  @NonNull
  public static ActivityMainABinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainABinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent reaches the inflater only so it can build matching LayoutParams. attachToRoot
    // stays false and addView attaches the view instead, so bind always receives the layout root.
    // With attachToParent true the parent must be non-null.
    View root = inflater.inflate(R.layout.activity_main_a, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Turns an already inflated activity_main_a root into a binding; inflate routes through here,
   * and it can also be used with a root inflated elsewhere.
   */
  @NonNull
  public static ActivityMainABinding bind(@NonNull View rootView) {
    // The root must be a DrawerLayout or the cast throws ClassCastException. Each findViewById
    // result is typed by its constructor parameter, so a view of the wrong class under an ID also
    // throws here. nav_title is found first and then handed to LayoutNavTitleBinding.bind, so that
    // nested binding's own rules apply to the included layout.
    return new ActivityMainABinding((DrawerLayout) rootView,
        rootView.findViewById(R.id.main),
        rootView.findViewById(R.id.content_layout),
        rootView.findViewById(R.id.nav_drawer),
        rootView.findViewById(R.id.fragment_container),
        rootView.findViewById(R.id.banner_container),
        rootView.findViewById(R.id.group_one),
        rootView.findViewById(R.id.group_two),
        rootView.findViewById(R.id.group_three),
        LayoutNavTitleBinding.bind(rootView.findViewById(R.id.nav_title)),
        rootView.findViewById(R.id.in_push_ads_top),
        rootView.findViewById(R.id.in_push_ads_bottom),
        rootView.findViewById(R.id.drawer_item),
        rootView.findViewById(R.id.iv_avatar),
        rootView.findViewById(R.id.iv_remove_ads),
        rootView.findViewById(R.id.iv_setting),
        rootView.findViewById(R.id.iv_share),
        rootView.findViewById(R.id.iv_feedback),
        rootView.findViewById(R.id.iv_tutorial),
        rootView.findViewById(R.id.iv_user_manual),
        rootView.findViewById(R.id.iv_wa_sojony),
        rootView.findViewById(R.id.iv_wa_white),
        rootView.findViewById(R.id.iv_wa_bot),
        rootView.findViewById(R.id.iv_wa_hint),
        rootView.findViewById(R.id.iv_wa_quick_reply),
        rootView.findViewById(R.id.iv_wa_main),
        rootView.findViewById(R.id.layout_visible),
        rootView.findViewById(R.id.layout_invisible),
        rootView.findViewById(R.id.bottom_bar),
        rootView.findViewById(R.id.nsv_extras),
        rootView.findViewById(R.id.chat_tab),
        rootView.findViewById(R.id.extra_tab),
        rootView.findViewById(R.id.home_tab),
        rootView.findViewById(R.id.status_tab),
        rootView.findViewById(R.id.chat_tab_secondary),
        rootView.findViewById(R.id.tab_group),
        rootView.findViewById(R.id.recycler_view),
        rootView.findViewById(R.id.tool_bar),
        rootView.findViewById(R.id.tv_help),
        rootView.findViewById(R.id.tv_policy),
        rootView.findViewById(R.id.tv_remove),
        rootView.findViewById(R.id.tv_setting),
        rootView.findViewById(R.id.title_text),
        rootView.findViewById(R.id.tv_share),
        rootView.findViewById(R.id.tv_sub),
        rootView.findViewById(R.id.tv_contact),
        rootView.findViewById(R.id.tv_user_manual),
        rootView.findViewById(R.id.tv_wa_bot),
        rootView.findViewById(R.id.tv_wa_hint),
        rootView.findViewById(R.id.touch_area),
        rootView.findViewById(R.id.overlay),
        rootView.findViewById(R.id.shadow),
        rootView.findViewById(R.id.separator),
        rootView.findViewById(R.id.background),
        rootView.findViewById(R.id.indicator),
        rootView.findViewById(R.id.dot),
        rootView.findViewById(R.id.highlight),
        rootView.findViewById(R.id.spacer),
        rootView.findViewById(R.id.icon_background),
        rootView.findViewById(R.id.ripple),
        rootView.findViewById(R.id.view_remove_arrow),
        rootView.findViewById(R.id.view_remove_background));
  }
}
