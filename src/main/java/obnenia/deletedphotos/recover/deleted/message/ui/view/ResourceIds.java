/*
 * Holds named int constants for resource identifiers, one per field, with no methods. Every value
 * except md_grid is a compile-time constant, so the compiler copies it into the code that reads
 * it. md_grid alone is assigned in the static initializer and is read from this class at run time.
 * The values are distinct and rise in declaration order, from 2131361792 for ALT to 2131363340 for
 * wrap_content, with uneven gaps between them.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

/**
 * Changing a value here does not reach classes already compiled against the old one, since those
 * hold their own inlined copy; they must be rebuilt too. md_grid is the one exception, because it
 * is read at run time.
 */
public final class ResourceIds {

    /**
     * The six uppercase names come first and hold the lowest values. The numbering is not
     * contiguous: ALT is 2131361792 and CTRL is 2131361799, 7 apart. So an id cannot be worked out
     * by adding an offset to another; each must be looked up by name.
     */
    public static final int ALT = 2131361792;
    public static final int CTRL = 2131361799;
    public static final int FUNCTION = 2131361804;
    public static final int META = 2131361807;
    public static final int SHIFT = 2131361815;
    public static final int SYM = 2131361819;
    /**
     * action_bar through action_mode_close_button run consecutively from 2131361859 to 2131361874,
     * then action_text skips to 2131361876. Runs like this are incidental, and nothing in this
     * class depends on them.
     */
    public static final int action_bar = 2131361859;  //id
    public static final int action_bar_activity_content = 2131361860;  //id
    public static final int action_bar_container = 2131361861;  //id
    public static final int action_bar_root = 2131361862;  //id
    public static final int action_bar_spinner = 2131361863;  //id
    public static final int action_bar_subtitle = 2131361864;  //id
    public static final int action_bar_title = 2131361865;  //id
    public static final int action_container = 2131361866;  //id
    public static final int action_context_bar = 2131361867;  //id
    public static final int action_divider = 2131361868;  //id
    public static final int action_image = 2131361869;  //id
    public static final int action_menu_divider = 2131361870;  //id
    public static final int action_menu_presenter = 2131361871;  //id
    public static final int action_mode_bar = 2131361872;  //id
    public static final int action_mode_bar_stub = 2131361873;  //id
    public static final int action_mode_close_button = 2131361874;  //id
    public static final int action_text = 2131361876;  //id
    public static final int actions = 2131361877;  //id
    public static final int activity_chooser_view_content = 2131361878;  //id
    public static final int add = 2131361885; //id
    public static final int alertTitle = 2131361930; //id
    public static final int always = 2131361933; //id
    public static final int async = 2131361960;  //id
    public static final int beginning = 2131361975;  //id
    public static final int blocking = 2131361983;  //id
    public static final int bottom = 2131361984;  //id
    public static final int buttonPanel = 2131361994;  //id
    public static final int center = 2131362006;  //id
    public static final int checkbox = 2131362011;   //id
    public static final int chronometer = 2131362018;  //id
    /**
     * Entries without the trailing id marker, such as circular and collapseActionView, are
     * declared and valued exactly like the marked ones; the marker has no effect on the code.
     */
    public static final int circular = 2131362020;
    public static final int collapseActionView = 2131362059;
    public static final int contentPanel = 2131362063;
    public static final int custom = 2131362074;  //id
    public static final int customPanel = 2131362075;  //id
    public static final int decor_content_parent = 2131362088;  //id
    public static final int default_activity_button = 2131362089;  //id
    public static final int disableHome = 2131362103;  //id
    public static final int dynamic = 2131362115;  //id
    public static final int edit_query = 2131362119;
    public static final int end = 2131362123;  //id
    public static final int expand_activities_button = 2131362144;  //id
    public static final int expanded_menu = 2131362145;
    public static final int forever = 2131362168;  //id
    public static final int home = 2131362223;  //id
    public static final int homeAsUp = 2131362224;  //id
    public static final int horizontal = 2131362226;  //id
    public static final int icon = 2131362227;  //id
    public static final int icon_group = 2131362228;  //id
    public static final int ifRoom = 2131362230;  //id
    public static final int image = 2131362233;  //id
    public static final int info = 2131362236;
    public static final int italic = 2131362244;  //id
    public static final int item_touch_helper_previous_elevation = 2131362253;  //id
    public static final int line1 = 2131362417;  //id
    public static final int line3 = 2131362419;  //id
    public static final int listMode = 2131362423;  //id
    public static final int list_item = 2131362425;  //id
    /**
     * The md_ entries run from 2131362643 to 2131362674 with no gap, md_grid included. The value
     * md_grid receives in the static block, 2131362666, is exactly what its slot between
     * md_customViewFrame and md_hexInput needs.
     */
    public static final int md_buttonDefaultNegative = 2131362643;  //id
    public static final int md_buttonDefaultNeutral = 2131362644;  //id
    public static final int md_buttonDefaultPositive = 2131362645;  //id
    public static final int md_colorA = 2131362646;  //id
    public static final int md_colorALabel = 2131362647;
    public static final int md_colorAValue = 2131362648;  //id
    public static final int md_colorB = 2131362649;
    public static final int md_colorBLabel = 2131362650;  //id
    public static final int md_colorBValue = 2131362651;  //id
    public static final int md_colorChooserCustomFrame = 2131362652;  //id
    public static final int md_colorG = 2131362653;
    public static final int md_colorGLabel = 2131362654;
    public static final int md_colorGValue = 2131362655;  //id
    public static final int md_colorIndicator = 2131362656;  //id
    public static final int md_colorR = 2131362657;
    public static final int md_colorRLabel = 2131362658;  //id
    public static final int md_colorRValue = 2131362659;  //id
    public static final int md_content = 2131362660;
    public static final int md_contentListViewFrame = 2131362661;
    public static final int md_contentRecyclerView = 2131362662;  //id
    public static final int md_contentScrollView = 2131362663;  //id
    public static final int md_control = 2131362664;
    public static final int md_customViewFrame = 2131362665;
    /**
     * Declared as a blank final, md_grid is not a constant expression. Unlike its neighbours, it
     * cannot serve as a case label in a switch, and reading it triggers initialization of
     * ResourceIds instead of using an inlined copy.
     */
    public static final int md_grid; //id
    public static final int md_hexInput = 2131362667;
    public static final int md_icon = 2131362668;
    public static final int md_label = 2131362669;
    public static final int md_minMax = 2131362670;
    public static final int md_promptCheckbox = 2131362671;
    public static final int md_root = 2131362672;
    public static final int md_title = 2131362673;  //id
    public static final int md_titleFrame = 2131362674;  //id
    public static final int message = 2131362676;  //id
    public static final int middle = 2131362678;  //id
    public static final int multiply = 2131362714;  //id
    public static final int never = 2131362727; //id
    public static final int none = 2131362729; //id
    public static final int normal = 2131362730; //id
    public static final int notification_background = 2131362731; //id
    public static final int notification_main_column = 2131362732;  //id
    public static final int notification_main_column_container = 2131362733;  //id
    public static final int parentPanel = 2131362745; //id
    public static final int progress_circular = 2131362764; //id
    public static final int progress_horizontal = 2131362765; //id
    public static final int radio = 2131362768;
    public static final int right_icon = 2131362791;  //id
    public static final int right_side = 2131362792;  //id
    public static final int screen = 2131362816; //id
    public static final int scrollIndicatorDown = 2131362818;  //id
    public static final int scrollIndicatorUp = 2131362819;  //id
    public static final int scrollView = 2131362820; //id
    public static final int search_badge = 2131362824; //id
    public static final int search_bar = 2131362825; //id
    public static final int search_button = 2131362826;  //id
    public static final int search_close_btn = 2131362827;  //id
    public static final int search_edit_frame = 2131362828;  //id
    public static final int search_go_btn = 2131362829;  //id
    public static final int search_mag_icon = 2131362830;  //id
    public static final int search_plate = 2131362831;  //id
    public static final int search_src_text = 2131362832;  //id
    public static final int search_voice_btn = 2131362833;  //id
    public static final int select_dialog_listview = 2131362834;  //id
    public static final int shortcut = 2131362839;  //id
    public static final int showCustom = 2131362840;  //id
    public static final int showHome = 2131362841;  //id
    public static final int showTitle = 2131362842;  //id
    public static final int spacer = 2131362875;  //id
    public static final int split_action_bar = 2131362881; //id
    public static final int src_atop = 2131362885;
    public static final int src_in = 2131362886;
    public static final int src_over = 2131362887;
    public static final int start = 2131362889;
    public static final int submenuarrow = 2131362900;  //id
    public static final int submit_area = 2131362901; //id
    public static final int tabMode = 2131362903;  //id
    public static final int tag_transition_group = 2131362916;
    public static final int text = 2131362924;
    public static final int text2 = 2131362925;
    public static final int textSpacerNoButtons = 2131362927;  //id
    public static final int textSpacerNoTitle = 2131362928;  //id
    public static final int time = 2131362943;
    public static final int title = 2131362944;  //id
    public static final int titleDividerNoCustom = 2131362945;  //id
    public static final int title_template = 2131362946;  //id
    public static final int top = 2131362951; //id
    public static final int topPanel = 2131362952; //id
    /**
     * uniform jumps to 2131363177 after topPanel's 2131362952, a gap of 225 and the widest in the
     * list. The closing entries up to wrap_content's 2131363340 keep the rising order.
     */
    public static final int uniform = 2131363177; //id
    public static final int up = 2131363180;  //id
    public static final int useLogo = 2131363181;
    public static final int withText = 2131363337;  //id
    public static final int wrap_content = 2131363340;

    static {
        // The static block runs once, when the class is first initialized, and is the only place
        // md_grid is set. As a blank final field it must be assigned exactly once, so removing
        // this line would stop the class from compiling.
        md_grid = 2131362666;
    }
}
