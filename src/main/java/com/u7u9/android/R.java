package com.u7u9.android;

/** Application-specific resources. */
public final class R {
  private R() {}

  public static final class attr {
    private attr() {}

    public static final int atg_backgroundColor = 0x7f030040;
    public static final int atg_borderColor = 0x7f030041;
    public static final int atg_borderStrokeWidth = 0x7f030042;
    public static final int atg_checkedBackgroundColor = 0x7f030043;
    public static final int atg_checkedBorderColor = 0x7f030044;
    public static final int atg_checkedMarkerColor = 0x7f030045;
    public static final int atg_checkedTextColor = 0x7f030046;
    public static final int atg_dashBorderColor = 0x7f030047;
    public static final int atg_horizontalPadding = 0x7f030048;
    public static final int atg_horizontalSpacing = 0x7f030049;
    public static final int atg_inputHint = 0x7f03004a;
    public static final int atg_inputHintColor = 0x7f03004b;
    public static final int atg_inputTextColor = 0x7f03004c;
    public static final int atg_isAppendMode = 0x7f03004d;
    public static final int atg_pressedBackgroundColor = 0x7f03004e;
    public static final int atg_textColor = 0x7f03004f;
    public static final int atg_textSize = 0x7f030050;
    public static final int atg_verticalPadding = 0x7f030051;
    public static final int atg_verticalSpacing = 0x7f030052;
    public static final int centered = 0x7f0300dc;
    public static final int donut_background_color = 0x7f0301a5;
    public static final int donut_circle_starting_degree = 0x7f0301a6;
    public static final int donut_clockWise = 0x7f0301a7;
    public static final int donut_finished_color = 0x7f0301a8;
    public static final int donut_finished_stroke_width = 0x7f0301a9;
    public static final int donut_inner_bottom_text = 0x7f0301aa;
    public static final int donut_inner_bottom_text_color = 0x7f0301ab;
    public static final int donut_inner_bottom_text_size = 0x7f0301ac;
    public static final int donut_inner_drawable = 0x7f0301ad;
    public static final int donut_max = 0x7f0301ae;
    public static final int donut_prefix_text = 0x7f0301af;
    public static final int donut_progress = 0x7f0301b0;
    public static final int donut_show_text = 0x7f0301b1;
    public static final int donut_suffix_text = 0x7f0301b2;
    public static final int donut_text = 0x7f0301b3;
    public static final int donut_text_color = 0x7f0301b4;
    public static final int donut_text_size = 0x7f0301b5;
    public static final int donut_unfinished_color = 0x7f0301b6;
    public static final int donut_unfinished_stroke_width = 0x7f0301b7;
    public static final int fillColor = 0x7f03020b;
    public static final int fullscreenBackgroundColor = 0x7f03023c;
    public static final int fullscreenTextColor = 0x7f03023d;
    public static final int gapWidth = 0x7f03023f;
    public static final int lineWidth = 0x7f03038b;
    public static final int pageColor = 0x7f030424;
    public static final int radius = 0x7f03045e;
    public static final int selectedColor = 0x7f030483;
    public static final int snap = 0x7f0304a4;
    public static final int strokeColor = 0x7f0304c5;
    public static final int strokeWidth = 0x7f0304c6;
    public static final int tagGroupStyle = 0x7f0304fe;
    public static final int unselectedColor = 0x7f030586;
    public static final int vpiCirclePageIndicatorStyle = 0x7f030597;
    public static final int vpiIconPageIndicatorStyle = 0x7f030598;
    public static final int vpiLinePageIndicatorStyle = 0x7f030599;
    public static final int vpiTabPageIndicatorStyle = 0x7f03059a;
    public static final int vpiTitlePageIndicatorStyle = 0x7f03059b;
    public static final int vpiUnderlinePageIndicatorStyle = 0x7f03059c;
  }

  public static final class bool {
    private bool() {}

    public static final int default_circle_indicator_centered = 0x7f040003;
    public static final int default_circle_indicator_snap = 0x7f040004;
    public static final int default_line_indicator_centered = 0x7f040005;
  }

  public static final class color {
    private color() {}

    public static final int black = 0x7f050025;
    public static final int black_overlay = 0x7f050026;
    public static final int cff680c = 0x7f050033;
    public static final int default_circle_indicator_fill_color = 0x7f050035;
    public static final int default_circle_indicator_page_color = 0x7f050036;
    public static final int default_circle_indicator_stroke_color = 0x7f050037;
    public static final int default_line_indicator_selected_color = 0x7f050038;
    public static final int default_line_indicator_unselected_color = 0x7f050039;
    public static final int light_blue_600 = 0x7f0500ae;
    public static final int light_blue_900 = 0x7f0500af;
    public static final int light_blue_A200 = 0x7f0500b0;
    public static final int light_blue_A400 = 0x7f0500b1;
    public static final int purple_200 = 0x7f050297;
    public static final int purple_500 = 0x7f050298;
    public static final int purple_700 = 0x7f050299;
    public static final int teal_200 = 0x7f0502ad;
    public static final int teal_700 = 0x7f0502ae;
    public static final int vpi__background_holo_dark = 0x7f0502bc;
    public static final int vpi__background_holo_light = 0x7f0502bd;
    public static final int vpi__bright_foreground_disabled_holo_dark = 0x7f0502be;
    public static final int vpi__bright_foreground_disabled_holo_light = 0x7f0502bf;
    public static final int vpi__bright_foreground_holo_dark = 0x7f0502c0;
    public static final int vpi__bright_foreground_holo_light = 0x7f0502c1;
    public static final int vpi__bright_foreground_inverse_holo_dark = 0x7f0502c2;
    public static final int vpi__bright_foreground_inverse_holo_light = 0x7f0502c3;
    public static final int white = 0x7f0502c4;
  }

  public static final class dimen {
    private dimen() {}

    public static final int default_circle_indicator_radius = 0x7f060066;
    public static final int default_circle_indicator_stroke_width = 0x7f060067;
    public static final int default_line_indicator_gap_width = 0x7f060069;
    public static final int default_line_indicator_line_width = 0x7f06006a;
    public static final int default_line_indicator_stroke_width = 0x7f06006b;
    public static final int fab_margin = 0x7f06009e;
  }

  public static final class drawable {
    private drawable() {}

    public static final int bg_tag_item = 0x7f070058;
    public static final int home_right_arrow = 0x7f070085;
    public static final int ic_baseline_widgets_24 = 0x7f070087;
    public static final int ic_launcher_background = 0x7f07008a;
    public static final int ic_launcher_foreground = 0x7f07008b;
    public static final int ic_menu = 0x7f07008f;
    public static final int loading = 0x7f07025b;
    public static final int logo_top = 0x7f07025c;
  }

  public static final class id {
    private id() {}

    public static final int FirstFragment = 0x7f080005;
    public static final int GameCategoryListFragment = 0x7f080006;
    public static final int GameDetailFragment = 0x7f080007;
    public static final int GameFragment = 0x7f080008;
    public static final int GameInputInfoFragment = 0x7f080009;
    public static final int GameTagTypeListFragment = 0x7f08000a;
    public static final int HomeFragment = 0x7f08000b;
    public static final int SecondFragment = 0x7f080013;
    public static final int action_FirstFragment_to_SecondFragment = 0x7f08003d;
    public static final int action_GameCategoryListFragment_to_GameCategoryListFragment = 0x7f08003e;
    public static final int action_GameCategoryListFragment_to_GameTagTypeListFragment = 0x7f08003f;
    public static final int action_GameDetailFragment_to_GameCategoryListFragment = 0x7f080040;
    public static final int action_GameDetailFragment_to_GameDetailFragment = 0x7f080041;
    public static final int action_GameDetailFragment_to_GameFragment = 0x7f080042;
    public static final int action_GameDetailFragment_to_GameInputInfoFragment = 0x7f080043;
    public static final int action_GameDetailFragment_to_GameTagTypeListFragment = 0x7f080044;
    public static final int action_GameInputInfoFragment_to_GameDetailFragment = 0x7f080045;
    public static final int action_GameTagTypeListFragment_to_GameCategoryListFragment = 0x7f080046;
    public static final int action_GameTagTypeListFragment_to_GameDetailFragment = 0x7f080047;
    public static final int action_GameTagTypeListFragment_to_GameTagTypeListFragment = 0x7f080048;
    public static final int action_HomeFragment_to_GameCategoryListFragment = 0x7f080049;
    public static final int action_HomeFragment_to_GameDetailFragment = 0x7f08004a;
    public static final int action_HomeFragment_to_GameFragment = 0x7f08004b;
    public static final int action_HomeFragment_to_GameTagTypeListFragment = 0x7f08004c;
    public static final int action_SecondFragment_to_FirstFragment = 0x7f08004d;
    public static final int action_search = 0x7f08005e;
    public static final int action_settings = 0x7f08005f;
    public static final int banner = 0x7f08007a;
    public static final int bannerTitle = 0x7f08007b;
    public static final int btn_agree = 0x7f08008b;
    public static final int btn_agree_2 = 0x7f08008c;
    public static final int btn_dis_agree = 0x7f08008d;
    public static final int btn_dis_agree_2 = 0x7f08008e;
    public static final int btn_game_start = 0x7f08008f;
    public static final int btn_page_next = 0x7f080090;
    public static final int btn_page_prev = 0x7f080091;
    public static final int btn_restart = 0x7f080092;
    public static final int btn_submit = 0x7f080093;
    public static final int button_second = 0x7f080095;
    public static final int dlg_1 = 0x7f0800e3;
    public static final int dlg_2 = 0x7f0800e4;
    public static final int et_idcard = 0x7f0800fd;
    public static final int et_name = 0x7f0800fe;
    public static final int fab = 0x7f080102;
    public static final int fl_ad = 0x7f08010e;
    public static final int fl_ad1 = 0x7f08010f;
    public static final int fl_ad2 = 0x7f080110;
    public static final int fl_ad3 = 0x7f080111;
    public static final int fl_ad4 = 0x7f080112;
    public static final int fl_ad5 = 0x7f080113;
    public static final int fl_ad_1 = 0x7f080114;
    public static final int fl_loading = 0x7f080115;
    public static final int image = 0x7f08013a;
    public static final int iv_center_logo = 0x7f080144;
    public static final int iv_icon = 0x7f080146;
    public static final int nav_graph = 0x7f0805d5;
    public static final int nav_host_fragment_content_base = 0x7f0805d7;
    public static final int nav_host_fragment_content_main = 0x7f0805d8;
    public static final int nine = 0x7f0805e5;
    public static final int pbDownload2 = 0x7f0805ff;
    public static final int pb_loading = 0x7f080600;
    public static final int recycler_view_second = 0x7f08060f;
    public static final int rv_game_category_list = 0x7f08061a;
    public static final int rv_game_hot = 0x7f08061b;
    public static final int rv_game_latest = 0x7f08061c;
    public static final int rv_game_suggest = 0x7f08061d;
    public static final int rv_page = 0x7f08061e;
    public static final int second_page_indicator = 0x7f080634;
    public static final int swipeRefreshLayout = 0x7f08066c;
    public static final int tag_group = 0x7f080673;
    public static final int textview_second = 0x7f080692;
    public static final int tilIdCard = 0x7f080693;
    public static final int tilName = 0x7f080694;
    public static final int til_login_password = 0x7f080695;
    public static final int toolbar = 0x7f08069c;
    public static final int tv_category = 0x7f0806ba;
    public static final int tv_content = 0x7f0806bb;
    public static final int tv_content_2 = 0x7f0806bc;
    public static final int tv_date = 0x7f0806bd;
    public static final int tv_game_title = 0x7f0806bf;
    public static final int tv_message = 0x7f0806c1;
    public static final int tv_page = 0x7f0806c2;
    public static final int tv_page_after = 0x7f0806c3;
    public static final int tv_page_pre = 0x7f0806c4;
    public static final int tv_size = 0x7f0806c7;
    public static final int tv_title = 0x7f0806c8;
    public static final int tv_title_2 = 0x7f0806c9;
    public static final int tv_up = 0x7f0806ca;
    public static final int view_item_icon = 0x7f0806d3;
    public static final int view_item_title = 0x7f0806d4;
    public static final int web_view_root = 0x7f0806e0;
  }

  public static final class integer {
    private integer() {}

    public static final int default_circle_indicator_orientation = 0x7f090007;
  }

  public static final class layout {
    private layout() {}

    public static final int activity_game = 0x7f0b001c;
    public static final int activity_main = 0x7f0b001d;
    public static final int activity_privacy_policy = 0x7f0b001e;
    public static final int activity_splash = 0x7f0b001f;
    public static final int activity_update = 0x7f0b0020;
    public static final int activity_web_view = 0x7f0b0021;
    public static final int banner_image = 0x7f0b0023;
    public static final int banner_image_title = 0x7f0b0024;
    public static final int content_main = 0x7f0b0028;
    public static final int fragment_first = 0x7f0b003a;
    public static final int fragment_game = 0x7f0b003b;
    public static final int fragment_game_category_list = 0x7f0b003c;
    public static final int fragment_game_detail = 0x7f0b003d;
    public static final int fragment_game_input_info = 0x7f0b003e;
    public static final int fragment_game_tag_type_list = 0x7f0b003f;
    public static final int fragment_home = 0x7f0b0040;
    public static final int fragment_second = 0x7f0b0041;
    public static final int fragment_test = 0x7f0b0042;
    public static final int layout_footer = 0x7f0b0163;
    public static final int layout_grid_item = 0x7f0b0164;
    public static final int layout_grid_item_category = 0x7f0b0165;
    public static final int layout_home_category_grid_item = 0x7f0b0166;
    public static final int layout_tags_item = 0x7f0b0167;
    public static final int view_grid_group_divider = 0x7f0b01d4;
    public static final int view_item = 0x7f0b01d5;
  }

  public static final class menu {
    private menu() {}

    public static final int menu_game_category_list = 0x7f0c0000;
    public static final int menu_main = 0x7f0c0001;
  }

  public static final class mipmap {
    private mipmap() {}

    public static final int ic_launcher = 0x7f0d0001;
    public static final int ic_launcher_round = 0x7f0d0002;
    public static final int icon = 0x7f0d0003;
  }

  public static final class navigation {
    private navigation() {}

    public static final int nav_graph = 0x7f0e0000;
  }

  public static final class string {
    private string() {}

    public static final int API_BASE_URI = 0x7f110000;
    public static final int action_settings = 0x7f11001e;
    public static final int add_tag = 0x7f11001f;
    public static final int app_name = 0x7f11003f;
    public static final int asdfasdf = 0x7f110041;
    public static final int dummy_button = 0x7f11005a;
    public static final int dummy_content = 0x7f11005b;
    public static final int first_fragment_label = 0x7f110062;
    public static final int hello_blank_fragment = 0x7f110066;
    public static final int hello_first_fragment = 0x7f110067;
    public static final int hello_second_fragment = 0x7f110068;
    public static final int lorem_ipsum = 0x7f1100da;
    public static final int lorem_ipsum_extended = 0x7f1100db;
    public static final int next = 0x7f110125;
    public static final int previous = 0x7f110132;
    public static final int second_fragment_label = 0x7f110135;
    public static final int title_activity_splash = 0x7f11013f;
  }

  public static final class style {
    private style() {}

    public static final int SplashTheme = 0x7f1201bd;
    public static final int TagGroup = 0x7f1201bf;
    public static final int TagGroup_Beauty_Red = 0x7f1201c0;
    public static final int TagGroup_Beauty_Red_Inverse = 0x7f1201c1;
    public static final int TagGroup_Large = 0x7f1201c2;
    public static final int TagGroup_Small = 0x7f1201c3;
    public static final int ThemeOverlay_U7U9_FullscreenContainer = 0x7f120319;
    public static final int Theme_U7U9 = 0x7f1202b1;
    public static final int Theme_U7U9_AppBarOverlay = 0x7f1202b2;
    public static final int Theme_U7U9_Fullscreen = 0x7f1202b3;
    public static final int Theme_U7U9_NoActionBar = 0x7f1202b4;
    public static final int Theme_U7U9_PopupOverlay = 0x7f1202b5;
    public static final int Widget_Theme_U7U9_ActionBar_Fullscreen = 0x7f12047c;
    public static final int Widget_Theme_U7U9_ButtonBar_Fullscreen = 0x7f12047d;
  }

  public static final class styleable {
    private styleable() {}

    public static final int[] CirclePageIndicator = { 0x010100c4, 0x010100d4, 0x7f0300dc, 0x7f03020b, 0x7f030424, 0x7f03045e, 0x7f0304a4, 0x7f0304c5, 0x7f0304c6 };
    public static final int CirclePageIndicator_android_background = 1;
    public static final int CirclePageIndicator_android_orientation = 0;
    public static final int CirclePageIndicator_centered = 2;
    public static final int CirclePageIndicator_fillColor = 3;
    public static final int CirclePageIndicator_pageColor = 4;
    public static final int CirclePageIndicator_radius = 5;
    public static final int CirclePageIndicator_snap = 6;
    public static final int CirclePageIndicator_strokeColor = 7;
    public static final int CirclePageIndicator_strokeWidth = 8;
    public static final int[] DonutProgress = { 0x7f0301a5, 0x7f0301a6, 0x7f0301a7, 0x7f0301a8, 0x7f0301a9, 0x7f0301aa, 0x7f0301ab, 0x7f0301ac, 0x7f0301ad, 0x7f0301ae, 0x7f0301af, 0x7f0301b0, 0x7f0301b1, 0x7f0301b2, 0x7f0301b3, 0x7f0301b4, 0x7f0301b5, 0x7f0301b6, 0x7f0301b7 };
    public static final int DonutProgress_donut_background_color = 0;
    public static final int DonutProgress_donut_circle_starting_degree = 1;
    public static final int DonutProgress_donut_clockWise = 2;
    public static final int DonutProgress_donut_finished_color = 3;
    public static final int DonutProgress_donut_finished_stroke_width = 4;
    public static final int DonutProgress_donut_inner_bottom_text = 5;
    public static final int DonutProgress_donut_inner_bottom_text_color = 6;
    public static final int DonutProgress_donut_inner_bottom_text_size = 7;
    public static final int DonutProgress_donut_inner_drawable = 8;
    public static final int DonutProgress_donut_max = 9;
    public static final int DonutProgress_donut_prefix_text = 10;
    public static final int DonutProgress_donut_progress = 11;
    public static final int DonutProgress_donut_show_text = 12;
    public static final int DonutProgress_donut_suffix_text = 13;
    public static final int DonutProgress_donut_text = 14;
    public static final int DonutProgress_donut_text_color = 15;
    public static final int DonutProgress_donut_text_size = 16;
    public static final int DonutProgress_donut_unfinished_color = 17;
    public static final int DonutProgress_donut_unfinished_stroke_width = 18;
    public static final int[] FullscreenAttrs = { 0x7f03023c, 0x7f03023d };
    public static final int FullscreenAttrs_fullscreenBackgroundColor = 0;
    public static final int FullscreenAttrs_fullscreenTextColor = 1;
    public static final int[] LinePageIndicator = { 0x010100d4, 0x7f0300dc, 0x7f03023f, 0x7f03038b, 0x7f030483, 0x7f0304c6, 0x7f030586 };
    public static final int LinePageIndicator_android_background = 0;
    public static final int LinePageIndicator_centered = 1;
    public static final int LinePageIndicator_gapWidth = 2;
    public static final int LinePageIndicator_lineWidth = 3;
    public static final int LinePageIndicator_selectedColor = 4;
    public static final int LinePageIndicator_strokeWidth = 5;
    public static final int LinePageIndicator_unselectedColor = 6;
    public static final int[] TagGroup = { 0x7f030040, 0x7f030041, 0x7f030042, 0x7f030043, 0x7f030044, 0x7f030045, 0x7f030046, 0x7f030047, 0x7f030048, 0x7f030049, 0x7f03004a, 0x7f03004b, 0x7f03004c, 0x7f03004d, 0x7f03004e, 0x7f03004f, 0x7f030050, 0x7f030051, 0x7f030052 };
    public static final int TagGroup_atg_backgroundColor = 0;
    public static final int TagGroup_atg_borderColor = 1;
    public static final int TagGroup_atg_borderStrokeWidth = 2;
    public static final int TagGroup_atg_checkedBackgroundColor = 3;
    public static final int TagGroup_atg_checkedBorderColor = 4;
    public static final int TagGroup_atg_checkedMarkerColor = 5;
    public static final int TagGroup_atg_checkedTextColor = 6;
    public static final int TagGroup_atg_dashBorderColor = 7;
    public static final int TagGroup_atg_horizontalPadding = 8;
    public static final int TagGroup_atg_horizontalSpacing = 9;
    public static final int TagGroup_atg_inputHint = 10;
    public static final int TagGroup_atg_inputHintColor = 11;
    public static final int TagGroup_atg_inputTextColor = 12;
    public static final int TagGroup_atg_isAppendMode = 13;
    public static final int TagGroup_atg_pressedBackgroundColor = 14;
    public static final int TagGroup_atg_textColor = 15;
    public static final int TagGroup_atg_textSize = 16;
    public static final int TagGroup_atg_verticalPadding = 17;
    public static final int TagGroup_atg_verticalSpacing = 18;
    public static final int[] Themes = { 0x7f0304fe };
    public static final int Themes_tagGroupStyle = 0;
    public static final int[] ViewPagerIndicator = { 0x7f030597, 0x7f030598, 0x7f030599, 0x7f03059a, 0x7f03059b, 0x7f03059c };
    public static final int ViewPagerIndicator_vpiCirclePageIndicatorStyle = 0;
    public static final int ViewPagerIndicator_vpiIconPageIndicatorStyle = 1;
    public static final int ViewPagerIndicator_vpiLinePageIndicatorStyle = 2;
    public static final int ViewPagerIndicator_vpiTabPageIndicatorStyle = 3;
    public static final int ViewPagerIndicator_vpiTitlePageIndicatorStyle = 4;
    public static final int ViewPagerIndicator_vpiUnderlinePageIndicatorStyle = 5;
  }

  public static final class xml {
    private xml() {}

    public static final int backup_rules = 0x7f140000;
    public static final int data_extraction_rules = 0x7f140001;
    public static final int file_paths = 0x7f140002;
    public static final int network_security_config = 0x7f140006;
  }
}
