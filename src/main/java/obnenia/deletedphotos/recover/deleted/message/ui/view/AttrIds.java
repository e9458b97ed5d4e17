/*
 * Holds a table of named int constants and nothing else: it has no methods and no state that
 * changes at run time. Each field is a compile-time constant, so javac copies its literal into
 * every class that reads it, and a changed value reaches a caller only after that caller is
 * recompiled. After the first entry the values rise strictly from 2130968580 to 2130969664 with
 * many gaps. Names are grouped by leading letter with blank lines, and those blank lines mean
 * nothing to the compiler or to the numbering.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

/**
 * Declared final, so no subclass can add or hide constants; callers read every field statically as
 * AttrIds.name, and the constants can serve as switch case labels.
 */
public final class AttrIds {
    /**
     * Placed first although its value, 2130968616, sorts between actionViewClass (2130968615) and
     * alertDialogButtonGroupStyle (2130968659); position in the file has no effect on any value,
     * so a search of the table by number must include this entry as well as the action group
     * below.
     */
    public static final int activityChooserViewStyle = 2130968616;

    /**
     * Opens a run of 18 consecutive values, 2130968580 through 2130968597, that ends at
     * actionModeCloseButtonStyle; because the values rise strictly, every value in the table is
     * distinct, which a switch over these names relies on, since duplicate case labels do not
     * compile.
     */
    public static final int actionBarDivider = 2130968580;
    public static final int actionBarItemBackground = 2130968581;
    public static final int actionBarPopupTheme = 2130968582;
    public static final int actionBarSize = 2130968583;
    public static final int actionBarSplitStyle = 2130968584;
    public static final int actionBarStyle = 2130968585;
    public static final int actionBarTabBarStyle = 2130968586;
    public static final int actionBarTabStyle = 2130968587;
    public static final int actionBarTabTextStyle = 2130968588;
    public static final int actionBarTheme = 2130968589;
    public static final int actionBarWidgetTheme = 2130968590;
    public static final int actionButtonStyle = 2130968591;
    public static final int actionDropDownStyle = 2130968592;
    public static final int actionLayout = 2130968593;
    public static final int actionMenuTextAppearance = 2130968594;
    public static final int actionMenuTextColor = 2130968595;
    public static final int actionModeBackground = 2130968596;
    public static final int actionModeCloseButtonStyle = 2130968597;
    /**
     * 2130968598 is absent, one past actionModeCloseButtonStyle's 2130968597, so a value cannot be
     * derived from a neighbour by adding the distance between names; read each literal as written.
     */
    public static final int actionModeCloseDrawable = 2130968599;
    public static final int actionModeCopyDrawable = 2130968600;
    public static final int actionModeCutDrawable = 2130968601;
    public static final int actionModeFindDrawable = 2130968602;
    public static final int actionModePasteDrawable = 2130968603;
    public static final int actionModePopupWindowStyle = 2130968604;
    public static final int actionModeSelectAllDrawable = 2130968605;
    public static final int actionModeShareDrawable = 2130968606;
    public static final int actionModeSplitBackground = 2130968607;
    public static final int actionModeStyle = 2130968608;
    /**
     * Skips 2130968609: actionModeStyle holds 2130968608 and this entry 2130968610.
     */
    public static final int actionModeWebSearchDrawable = 2130968610;
    public static final int actionOverflowButtonStyle = 2130968611;
    public static final int actionOverflowMenuStyle = 2130968612;
    public static final int actionProviderClass = 2130968613;
    /**
     * 2130968614 is skipped before this value, 2130968615; the next value upward is
     * activityChooserViewStyle at 2130968616, which sits at the top of the table rather than here.
     */
    public static final int actionViewClass = 2130968615;

    /**
     * Jumps from 2130968616 to 2130968659, leaving 42 numbers, 2130968617 to 2130968658, that no
     * name here uses.
     */
    public static final int alertDialogButtonGroupStyle = 2130968659;
    public static final int alertDialogCenterButtons = 2130968660;
    public static final int alertDialogStyle = 2130968661;
    public static final int alertDialogTheme = 2130968662;
    public static final int allowStacking = 2130968663;
    public static final int alpha = 2130968664;
    public static final int alphabeticModifiers = 2130968665;
    /**
     * alphabeticModifiers ends a run at 2130968665 and this entry resumes at 2130968673, after
     * seven unused numbers.
     */
    public static final int arrowHeadLength = 2130968673;
    public static final int arrowShaftLength = 2130968674;
    public static final int autoCompleteTextViewStyle = 2130968676;
    public static final int autoSizeMaxTextSize = 2130968677;
    public static final int autoSizeMinTextSize = 2130968678;
    public static final int autoSizePresetSizes = 2130968679;
    public static final int autoSizeStepGranularity = 2130968680;
    public static final int autoSizeTextType = 2130968681;
    /**
     * background (2130968683) and backgroundSplit (2130968690) are seven apart even though no name
     * lies between them in the table.
     */
    public static final int background = 2130968683;
    public static final int backgroundSplit = 2130968690;
    public static final int backgroundStacked = 2130968691;
    public static final int backgroundTint = 2130968692;
    public static final int backgroundTintMode = 2130968693;
    public static final int barLength = 2130968697;
    public static final int borderlessButtonStyle = 2130968715;
    /**
     * The buttonBar entries run without a gap from 2130968732 to 2130968736; buttonGravity then
     * skips 2130968737 and buttonPanelSideLayout skips 2130968739.
     */
    public static final int buttonBarButtonStyle = 2130968732;
    public static final int buttonBarNegativeButtonStyle = 2130968733;
    public static final int buttonBarNeutralButtonStyle = 2130968734;
    public static final int buttonBarPositiveButtonStyle = 2130968735;
    public static final int buttonBarStyle = 2130968736;
    public static final int buttonGravity = 2130968738;
    public static final int buttonPanelSideLayout = 2130968740;
    public static final int buttonStyle = 2130968742;
    public static final int buttonStyleSmall = 2130968743;
    public static final int buttonTint = 2130968744;
    public static final int buttonTintMode = 2130968745;

    public static final int checkboxStyle = 2130968758;
    public static final int checkedTextViewStyle = 2130968767;
    public static final int closeIcon = 2130968799;
    public static final int closeItemLayout = 2130968806;
    public static final int collapseContentDescription = 2130968807;
    public static final int collapseIcon = 2130968808;
    /**
     * color through colorError is a contiguous run, 2130968813 to 2130968820, and colorPrimary
     * resumes at 2130968827 after six unused numbers.
     */
    public static final int color = 2130968813;
    public static final int colorAccent = 2130968814;
    public static final int colorBackgroundFloating = 2130968815;
    public static final int colorButtonNormal = 2130968816;
    public static final int colorControlActivated = 2130968817;
    public static final int colorControlHighlight = 2130968818;
    public static final int colorControlNormal = 2130968819;
    public static final int colorError = 2130968820;
    public static final int colorPrimary = 2130968827;
    public static final int colorPrimaryDark = 2130968828;
    public static final int colorSwitchThumbNormal = 2130968835;
    public static final int commitIcon = 2130968836;
    /**
     * contentDescription and the six contentInset entries occupy 2130968844 to 2130968850 with no
     * gap.
     */
    public static final int contentDescription = 2130968844;
    public static final int contentInsetEnd = 2130968845;
    public static final int contentInsetEndWithActions = 2130968846;
    public static final int contentInsetLeft = 2130968847;
    public static final int contentInsetRight = 2130968848;
    public static final int contentInsetStart = 2130968849;
    public static final int contentInsetStartWithNavigation = 2130968850;
    public static final int controlBackground = 2130968860;

    public static final int customNavigationLayout = 2130968889;

    public static final int defaultQueryHint = 2130968900;
    /**
     * dialogPreferredPadding through dividerVertical run without a gap from 2130968907 to
     * 2130968913, seven values for seven names.
     */
    public static final int dialogPreferredPadding = 2130968907;
    public static final int dialogTheme = 2130968908;
    public static final int displayOptions = 2130968909;
    public static final int divider = 2130968910;
    public static final int dividerHorizontal = 2130968911;
    public static final int dividerPadding = 2130968912;
    public static final int dividerVertical = 2130968913;
    public static final int drawableSize = 2130968922;
    public static final int drawerArrowStyle = 2130968927;
    public static final int dropDownListViewStyle = 2130968931;
    public static final int dropdownListPreferredItemHeight = 2130968932;

    public static final int editTextBackground = 2130968934;
    public static final int editTextColor = 2130968935;
    public static final int editTextStyle = 2130968936;
    public static final int elevation = 2130968937;

    public static final int expandActivityOverflowButtonDrawable = 2130968960;

    /**
     * The fastScroll group spans 2130968980 to 2130968984, and the font group that follows starts
     * 22 above its last value, at 2130969006.
     */
    public static final int fastScrollEnabled = 2130968980;
    public static final int fastScrollHorizontalThumbDrawable = 2130968981;
    public static final int fastScrollHorizontalTrackDrawable = 2130968982;
    public static final int fastScrollVerticalThumbDrawable = 2130968983;
    public static final int fastScrollVerticalTrackDrawable = 2130968984;
    public static final int font = 2130969006;
    public static final int fontFamily = 2130969007;
    public static final int fontProviderAuthority = 2130969008;
    public static final int fontProviderCerts = 2130969009;
    public static final int fontProviderFetchStrategy = 2130969010;
    public static final int fontProviderFetchTimeout = 2130969011;
    public static final int fontProviderPackage = 2130969012;
    public static final int fontProviderQuery = 2130969013;
    /**
     * fontStyle and fontWeight each skip one number: 2130969014 and 2130969016 are absent.
     */
    public static final int fontStyle = 2130969015;
    public static final int fontWeight = 2130969017;

    public static final int gapBetweenBars = 2130969021;
    public static final int goIcon = 2130969023;

    public static final int height = 2130969028;
    public static final int hideOnContentScroll = 2130969035;
    public static final int homeAsUpIndicator = 2130969041;
    public static final int homeLayout = 2130969042;

    public static final int icon = 2130969045;
    public static final int iconTint = 2130969051;
    public static final int iconTintMode = 2130969052;
    public static final int iconifiedByDefault = 2130969053;
    public static final int imageButtonStyle = 2130969056;
    public static final int indeterminateProgressStyle = 2130969064;
    public static final int initialActivityCount = 2130969070;
    public static final int isLightTheme = 2130969073;

    public static final int itemPadding = 2130969083;

    /**
     * layout is 2130969108 and layoutManager 2130969111, three apart although the names are
     * adjacent.
     */
    public static final int layout = 2130969108;
    public static final int layoutManager = 2130969111;

    /**
     * listChoiceBackgroundIndicator (2130969181) is followed by a gap of two; 2130969184 through
     * 2130969191 then runs without a break across eight names.
     */
    public static final int listChoiceBackgroundIndicator = 2130969181;
    public static final int listDividerAlertDialog = 2130969184;
    public static final int listItemLayout = 2130969185;
    public static final int listLayout = 2130969186;
    public static final int listMenuViewStyle = 2130969187;
    public static final int listPopupWindowStyle = 2130969188;
    public static final int listPreferredItemHeight = 2130969189;
    public static final int listPreferredItemHeightLarge = 2130969190;
    public static final int listPreferredItemHeightSmall = 2130969191;
    public static final int listPreferredItemPaddingLeft = 2130969193;
    public static final int listPreferredItemPaddingRight = 2130969194;
    public static final int logo = 2130969196;
    public static final int logoDescription = 2130969197;

    public static final int maxButtonHeight = 2130969244;
    /**
     * The md_ entries, spread over several blank-line groups, form one unbroken run from
     * 2130969257 to 2130969285, 29 values; the blank lines inside it do not mark gaps in the
     * numbering.
     */
    public static final int md_background_color = 2130969257;
    public static final int md_btn_negative_selector = 2130969258;
    public static final int md_btn_neutral_selector = 2130969259;
    public static final int md_btn_positive_selector = 2130969260;

    public static final int md_btn_ripple_color = 2130969261;

    public static final int md_btn_stacked_selector = 2130969262;
    public static final int md_btnstacked_gravity = 2130969263;
    public static final int md_buttons_gravity = 2130969264;
    public static final int md_content_color = 2130969265;
    public static final int md_content_gravity = 2130969266;

    public static final int md_dark_theme = 2130969267;
    public static final int md_divider = 2130969268;

    public static final int md_divider_color = 2130969269;
    public static final int md_icon = 2130969270;

    public static final int md_icon_limit_icon_to_default_size = 2130969271;
    public static final int md_icon_max_size = 2130969272;

    public static final int md_item_color = 2130969273;
    public static final int md_items_gravity = 2130969274;

    public static final int md_link_color = 2130969275;
    public static final int md_list_selector = 2130969276;

    public static final int md_medium_font = 2130969277;
    public static final int md_negative_color = 2130969278;
    public static final int md_neutral_color = 2130969279;
    public static final int md_positive_color = 2130969280;

    public static final int md_reduce_padding_no_title_no_buttons = 2130969281;
    public static final int md_regular_font = 2130969282;
    public static final int md_title_color = 2130969283;
    public static final int md_title_gravity = 2130969284;
    public static final int md_widget_color = 2130969285;
    /**
     * Continues straight on from md_widget_color at 2130969285, so the run that began at
     * 2130969257 reaches 30 consecutive values here.
     */
    public static final int measureWithLargestChild = 2130969286;
    /**
     * The mpb_ entries run contiguously from 2130969322 to 2130969334, 13 values, and
     * multiChoiceItemLayout continues the run at 2130969335.
     */
    public static final int mpb_determinateCircularProgressStyle = 2130969322;
    public static final int mpb_indeterminateTint = 2130969323;
    public static final int mpb_indeterminateTintMode = 2130969324;
    public static final int mpb_progressBackgroundTint = 2130969325;
    public static final int mpb_progressBackgroundTintMode = 2130969326;
    public static final int mpb_progressStyle = 2130969327;
    public static final int mpb_progressTint = 2130969328;
    public static final int mpb_progressTintMode = 2130969329;
    public static final int mpb_secondaryProgressTint = 2130969330;
    public static final int mpb_secondaryProgressTintMode = 2130969331;
    public static final int mpb_setBothDrawables = 2130969332;
    public static final int mpb_showProgressBackground = 2130969333;
    public static final int mpb_useIntrinsicPadding = 2130969334;
    public static final int multiChoiceItemLayout = 2130969335;
    /**
     * 2130969336 and 2130969339 are skipped around the navigation entries, so navigationMode is
     * two above navigationIcon.
     */
    public static final int navigationContentDescription = 2130969337;
    public static final int navigationIcon = 2130969338;
    public static final int navigationMode = 2130969340;

    public static final int numericModifiers = 2130969348;

    /**
     * Entries from here to panelMenuListWidth mix single gaps with short runs: 2130969356,
     * 2130969358, 2130969360, 2130969361 and 2130969364 are absent.
     */
    public static final int overlapAnchor = 2130969355;
    public static final int paddingBottomNoButtons = 2130969357;
    public static final int paddingEnd = 2130969359;
    public static final int paddingStart = 2130969362;
    public static final int paddingTopNoTitle = 2130969363;
    public static final int panelBackground = 2130969365;
    public static final int panelMenuListTheme = 2130969366;
    public static final int panelMenuListWidth = 2130969367;

    public static final int popupMenuStyle = 2130969390;
    public static final int popupTheme = 2130969391;
    public static final int popupWindowStyle = 2130969392;

    public static final int preserveIconSpacing = 2130969396;

    /**
     * progressBarPadding, progressBarStyle, queryBackground and queryHint form the unbroken run
     * 2130969398 to 2130969401, even though a blank line splits them.
     */
    public static final int progressBarPadding = 2130969398;
    public static final int progressBarStyle = 2130969399;

    public static final int queryBackground = 2130969400;
    public static final int queryHint = 2130969401;
    public static final int radioButtonStyle = 2130969403;
    public static final int ratingBarStyle = 2130969405;
    public static final int ratingBarStyleIndicator = 2130969406;
    public static final int ratingBarStyleSmall = 2130969407;

    /**
     * Stands alone at 2130969413, with 2130969408 to 2130969412 unused between it and
     * ratingBarStyleSmall.
     */
    public static final int reverseLayout = 2130969413;

    public static final int searchHintIcon = 2130969435;
    public static final int searchIcon = 2130969436;
    public static final int searchViewStyle = 2130969437;
    public static final int seekBarStyle = 2130969438;
    public static final int selectableItemBackground = 2130969440;
    public static final int selectableItemBackgroundBorderless = 2130969441;
    public static final int showAsAction = 2130969452;

    public static final int showDividers = 2130969454;

    public static final int showText = 2130969457;
    public static final int showTitle = 2130969458;
    public static final int singleChoiceItemLayout = 2130969461;
    /**
     * spanCount through stackFromEnd is a seven-value run, 2130969470 to 2130969476.
     */
    public static final int spanCount = 2130969470;
    public static final int spinBars = 2130969471;
    public static final int spinnerDropDownItemStyle = 2130969472;
    public static final int spinnerStyle = 2130969473;
    public static final int splitTrack = 2130969474;
    public static final int srcCompat = 2130969475;
    public static final int stackFromEnd = 2130969476;

    public static final int state_above_anchor = 2130969484;
    public static final int subMenuArrow = 2130969495;
    public static final int submitBackground = 2130969496;
    public static final int subtitle = 2130969497;
    public static final int subtitleTextAppearance = 2130969499;
    public static final int subtitleTextColor = 2130969500;
    public static final int subtitleTextStyle = 2130969501;
    public static final int suggestionRowLayout = 2130969505;
    public static final int switchMinWidth = 2130969506;
    public static final int switchPadding = 2130969507;
    public static final int switchStyle = 2130969508;
    public static final int switchTextAppearance = 2130969509;

    /**
     * textAllCaps (2130969543) is followed by a jump to 2130969554; the textAppearance entries
     * then skip 2130969555 and 2130969559.
     */
    public static final int textAllCaps = 2130969543;
    public static final int textAppearanceLargePopupMenu = 2130969554;
    public static final int textAppearanceListItem = 2130969556;
    public static final int textAppearanceListItemSecondary = 2130969557;
    public static final int textAppearanceListItemSmall = 2130969558;
    public static final int textAppearancePopupMenuHeader = 2130969560;
    public static final int textAppearanceSearchResultSubtitle = 2130969561;
    public static final int textAppearanceSearchResultTitle = 2130969562;
    public static final int textAppearanceSmallPopupMenu = 2130969563;
    public static final int textColorAlertDialogListItem = 2130969566;
    public static final int textColorSearchUrl = 2130969567;
    /**
     * theme (2130969575) and thickness (2130969577) are two apart, and the thumb entries resume at
     * 2130969583.
     */
    public static final int theme = 2130969575;
    public static final int thickness = 2130969577;
    public static final int thumbTextPadding = 2130969583;
    public static final int thumbTint = 2130969584;
    public static final int thumbTintMode = 2130969585;

    public static final int tickMark = 2130969589;
    public static final int tickMarkTint = 2130969590;
    public static final int tickMarkTintMode = 2130969591;
    public static final int tint = 2130969593;
    public static final int tintMode = 2130969594;
    public static final int title = 2130969595;
    /**
     * titleMargin through titleTextStyle occupy nine consecutive values, 2130969599 to 2130969607;
     * title at 2130969595 is separated from them by three unused numbers.
     */
    public static final int titleMargin = 2130969599;
    public static final int titleMarginBottom = 2130969600;
    public static final int titleMarginEnd = 2130969601;
    public static final int titleMarginStart = 2130969602;
    public static final int titleMarginTop = 2130969603;
    public static final int titleMargins = 2130969604;
    public static final int titleTextAppearance = 2130969605;
    public static final int titleTextColor = 2130969606;
    public static final int titleTextStyle = 2130969607;
    public static final int toolbarNavigationButtonStyle = 2130969609;
    public static final int toolbarStyle = 2130969610;
    public static final int tooltipForegroundColor = 2130969611;
    public static final int tooltipFrameBackground = 2130969612;
    public static final int tooltipText = 2130969614;
    public static final int track = 2130969618;
    public static final int trackTint = 2130969625;
    public static final int trackTintMode = 2130969626;

    /**
     * Follows trackTintMode (2130969626) after 19 unused numbers.
     */
    public static final int voiceIcon = 2130969646;
    /**
     * The window entries close the table with ten consecutive values, 2130969655 to 2130969664,
     * the largest here; a constant added after windowNoTitle keeps the ascending order only if its
     * value exceeds 2130969664.
     */
    public static final int windowActionBar = 2130969655;
    public static final int windowActionBarOverlay = 2130969656;
    public static final int windowActionModeOverlay = 2130969657;
    public static final int windowFixedHeightMajor = 2130969658;
    public static final int windowFixedHeightMinor = 2130969659;
    public static final int windowFixedWidthMajor = 2130969660;
    public static final int windowFixedWidthMinor = 2130969661;
    public static final int windowMinWidthMajor = 2130969662;
    public static final int windowMinWidthMinor = 2130969663;
    public static final int windowNoTitle = 2130969664;
}
