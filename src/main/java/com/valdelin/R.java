package com.valdelin;

public final class R {
  private R() {}

  public static final class array {
    private array() {}

    public static int language = 2130903040;
  }

  public static final class color {
    private color() {}

    public static int actionBarBottom = 2131099676;

    public static int actionBarTop = 2131099677;

    public static int actionbar_seprater = 2131099678;

    public static int background_button = 2131099681;

    public static int background_button_light = 2131099682;

    public static int background_edittext = 2131099683;

    public static int black = 2131099688;

    public static int blue_text = 2131099689;

    public static int click_effect = 2131099708;

    public static int colorAccent = 2131099709;

    public static int colorPrimary = 2131099710;

    public static int colorPrimaryDark = 2131099711;

    public static int colorWindowBackground = 2131099712;

    public static int gray = 2131099770;

    public static int hint_text = 2131099776;

    public static int layouBottom = 2131099777;

    public static int layoutTop = 2131099778;

    public static int line_green = 2131099779;

    public static int line_purple = 2131099780;

    public static int list_alternet = 2131099781;

    public static int list_number = 2131099782;

    public static int red = 2131100447;

    public static int seprater = 2131100454;

    public static int subTitle = 2131100455;

    public static int tabBottom = 2131100462;

    public static int txt_background = 2131100465;

    public static int txt_forground = 2131100466;

    public static int white = 2131100467;

    public static int white_text = 2131100468;
  }

  public static final class drawable {
    private drawable() {}

    public static int actionbar_background = 2131230839;

    public static int aswdc_white = 2131230843;

    public static int background_edittext = 2131230846;

    public static int background_textview_developer = 2131230847;

    public static int background_textview_gray = 2131230848;

    public static int background_textview_list_number = 2131230849;

    public static int background_webview_developer = 2131230850;

    public static int background_webview_developera = 2131230851;

    public static int banglor_metro_map = 2131230852;

    public static int border_feedback = 2131230853;

    public static int button_backgroung = 2131230862;

    public static int button_click = 2131230863;

    public static int button_general = 2131230864;

    public static int dashboard_border = 2131230884;

    public static int diet_logo_white = 2131230890;

    public static int ic_clock = 2131230902;

    public static int ic_clock_color = 2131230904;

    public static int ic_direction = 2131230905;

    public static int ic_drop_down = 2131230906;

    public static int ic_edit = 2131230907;

    public static int ic_green_solid = 2131230908;

    public static int ic_right_arrow = 2131230917;

    public static int ic_round = 2131230918;

    public static int ic_search = 2131230919;

    public static int ic_share = 2131230921;

    public static int ic_square = 2131230922;

    public static int layout_shadow = 2131230924;

    public static int layout_shadow_route = 2131230925;

    public static int list_click = 2131230926;

    public static int logo_aswdc = 2131230927;

    public static int logo_diet = 2131230928;

    public static int namma_metro = 2131230987;

    public static int splash = 2131231005;

    public static int triangle = 2131231009;
  }

  public static final class id {
    private id() {}

    public static int about_address = 2131296270;

    public static int about_ic_address = 2131296271;

    public static int about_ic_email = 2131296272;

    public static int about_ic_phone = 2131296273;

    public static int about_ic_web = 2131296274;

    public static int about_tv_email = 2131296275;

    public static int about_tv_phone = 2131296276;

    public static int about_tv_web = 2131296277;

    public static int actDestinationStation = 2131296312;

    public static int actSourceStation = 2131296313;

    public static int actdev_img_aswdc = 2131296314;

    public static int actdev_img_darshan = 2131296315;

    public static int btnCalculate = 2131296373;

    public static int btnSave = 2131296374;

    public static int dashboard_btn_search_route = 2131296415;

    public static int dashboard_et_destination_station = 2131296416;

    public static int dashboard_et_source_station = 2131296417;

    public static int dashboard_ll_about_bmrcl = 2131296418;

    public static int dashboard_ll_fair_calc = 2131296419;

    public static int dashboard_ll_fair_chart = 2131296420;

    public static int dashboard_ll_metro_map = 2131296421;

    public static int dashboard_ll_nearest_place = 2131296422;

    public static int dashboard_ll_nearest_station = 2131296423;

    public static int dashboard_ll_other_transit_option = 2131296424;

    public static int dashboard_ll_station = 2131296425;

    public static int dev_call = 2131296438;

    public static int dev_email = 2131296439;

    public static int dev_ic_app = 2131296440;

    public static int dev_ic_like = 2131296441;

    public static int dev_ic_mail = 2131296442;

    public static int dev_ic_phone = 2131296443;

    public static int dev_ic_rate = 2131296444;

    public static int dev_ic_share = 2131296445;

    public static int dev_ic_update = 2131296446;

    public static int dev_ic_web = 2131296447;

    public static int dev_like_fb = 2131296448;

    public static int dev_more_apps = 2131296449;

    public static int dev_rate = 2131296450;

    public static int dev_share = 2131296451;

    public static int dev_tv_appinfo = 2131296452;

    public static int dev_tv_copy = 2131296453;

    public static int dev_tv_privacy = 2131296454;

    public static int dev_update = 2131296455;

    public static int dev_web = 2131296456;

    public static int developer_wv_detail = 2131296457;

    public static int feedback_btn_clear = 2131296504;

    public static int feedback_btn_map = 2131296505;

    public static int feedback_btn_send = 2131296506;

    public static int feedback_tv_email = 2131296507;

    public static int feedback_tv_mobile = 2131296508;

    public static int feedback_tv_name = 2131296509;

    public static int feedback_tv_remark = 2131296510;

    public static int fragment_route_rv_station_list = 2131296526;

    public static int fragment_timing_rv_time_list = 2131296527;

    public static int img_header = 2131296558;

    public static int list_route_img_icon = 2131296580;

    public static int list_route_line_bottom = 2131296581;

    public static int list_route_line_top = 2131296582;

    public static int list_route_ll_main = 2131296583;

    public static int list_route_station_name = 2131296584;

    public static int list_route_station_number = 2131296585;

    public static int list_station_color = 2131296586;

    public static int list_station_main = 2131296587;

    public static int list_station_name = 2131296588;

    public static int list_timing_tv_time = 2131296589;

    public static int llMainLayout = 2131296590;

    public static int menu_developer = 2131296617;

    public static int menu_feedback = 2131296618;

    public static int menu_language = 2131296619;

    public static int menu_other_apps = 2131296620;

    public static int menu_share = 2131296621;

    public static int menu_timing = 2131296622;

    public static int menu_update = 2131296623;

    public static int metro_map_img = 2131296625;

    public static int my_awesome_toolbar = 2131296659;

    public static int pager = 2131296702;

    public static int paycalculator_sevendata = 2131296711;

    public static int publisherAdView = 2131296720;

    public static int rbAll = 2131296723;

    public static int rbNowOnwards = 2131296724;

    public static int route_tv_change = 2131296733;

    public static int route_tv_destination_station = 2131296734;

    public static int route_tv_km = 2131296735;

    public static int route_tv_min = 2131296736;

    public static int route_tv_rs = 2131296737;

    public static int route_tv_source_station = 2131296738;

    public static int route_tv_station = 2131296739;

    public static int sliding_tabs = 2131296775;

    public static int spLanguage = 2131296781;

    public static int station_detatils_tv_address = 2131296800;

    public static int station_detatils_tv_from_station = 2131296801;

    public static int station_detatils_tv_from_station_distance = 2131296802;

    public static int station_detatils_tv_landline = 2131296803;

    public static int station_detatils_tv_line = 2131296804;

    public static int station_detatils_tv_mobile = 2131296805;

    public static int station_detatils_tv_parking = 2131296806;

    public static int station_detatils_tv_to_station = 2131296807;

    public static int station_detatils_tv_to_station_distance = 2131296808;

    public static int station_list_tv_search = 2131296809;

    public static int station_rv_list = 2131296810;

    public static int tab_title = 2131296817;

    public static int table = 2131296818;

    public static int text1 = 2131296834;

    public static int tvGroupToken = 2131296869;

    public static int tvToken = 2131296870;

    public static int tvVarshikTokan = 2131296871;

    public static int view = 2131296878;

    public static int webView = 2131296887;
  }

  public static final class layout {
    private layout() {}

    public static int actionbar = 2131492892;

    public static int activity_about = 2131492893;

    public static int activity_dashboard = 2131492894;

    public static int activity_developer = 2131492895;

    public static int activity_fair_chart = 2131492896;

    public static int activity_feedback = 2131492897;

    public static int activity_metro_map = 2131492898;

    public static int activity_nearest_station = 2131492899;

    public static int activity_route = 2131492900;

    public static int activity_splash = 2131492901;

    public static int activity_station_details = 2131492902;

    public static int activity_station_list = 2131492903;

    public static int dialog_fare_details = 2131492923;

    public static int dialog_setting = 2131492925;

    public static int dropdown_view = 2131492927;

    public static int fragment_fare_details = 2131492928;

    public static int fragment_route = 2131492929;

    public static int fragment_timing = 2131492930;

    public static int list_route_station = 2131492933;

    public static int list_station = 2131492934;

    public static int list_timing = 2131492935;

    public static int simple_spinner_dropdown_item = 2131492998;

    public static int simple_spinner_item = 2131492999;

    public static int tab_layout = 2131493001;
  }

  public static final class menu {
    private menu() {}

    public static int menu_dashboard = 2131623936;

    public static int menu_route = 2131623937;
  }

  public static final class mipmap {
    private mipmap() {}

    public static int ic_about_bmrcl = 2131689472;

    public static int ic_blue_line = 2131689473;

    public static int ic_fare = 2131689474;

    public static int ic_green_line = 2131689475;

    public static int ic_green_solid = 2131689476;

    public static int ic_launcher = 2131689477;

    public static int ic_launcher_round = 2131689478;

    public static int ic_line = 2131689479;

    public static int ic_metro_map = 2131689480;

    public static int ic_near_place = 2131689481;

    public static int ic_nearest_station = 2131689482;

    public static int ic_red_solid = 2131689483;

    public static int ic_round = 2131689484;

    public static int ic_route = 2131689485;

    public static int ic_square = 2131689486;

    public static int ic_station = 2131689487;

    public static int ic_transit_option = 2131689488;

    public static int ic_transit_option_other = 2131689489;
  }

  public static final class string {
    private string() {}

    public static int admin_mobile_no = 2131820571;

    public static int all = 2131820572;

    public static int app_ads_code = 2131820574;

    public static int app_name = 2131820575;

    public static int baiyappanahalli = 2131820577;

    public static int banner_type = 2131820578;

    public static int bmrcl_address = 2131820579;

    public static int bmrcl_banner_aboutbmrcl = 2131820580;

    public static int bmrcl_banner_dashboard = 2131820581;

    public static int bmrcl_banner_farechart = 2131820582;

    public static int bmrcl_banner_metromap = 2131820583;

    public static int bmrcl_banner_route = 2131820584;

    public static int bmrcl_banner_routedetail = 2131820585;

    public static int bmrcl_banner_station_details = 2131820586;

    public static int bmrcl_banner_stationlist = 2131820587;

    public static int btn_calcle_lable = 2131820594;

    public static int btn_fare_details = 2131820595;

    public static int btn_search = 2131820596;

    public static int btn_search_route = 2131820597;

    public static int btn_view_in_map = 2131820598;

    public static int call_bmrcl = 2131820599;

    public static int check_connection = 2131820610;

    public static int clear = 2131820611;

    public static int connection_not_found = 2131820631;

    public static int dashboard_exit_message = 2131820633;

    public static int default_web_client_id = 2131820634;

    public static int dev_aswdc_web = 2131820635;

    public static int dev_diet_web = 2131820636;

    public static int dialog_label_positive_button = 2131820637;

    public static int dialog_title_coming_soon = 2131820638;

    public static int email = 2131820639;

    public static int emial_bmrcl = 2131820640;

    public static int error_enter_remark = 2131820642;

    public static int error_invalid_input = 2131820644;

    public static int error_message_et_destination_station = 2131820645;

    public static int error_message_et_source_station = 2131820646;

    public static int error_message_internet_connection = 2131820647;

    public static int error_valid_email = 2131820648;

    public static int error_valid_mobile_number = 2131820649;

    public static int fare_group_ticket = 2131820656;

    public static int fare_stored_value_ticket_varshik = 2131820657;

    public static int fare_token = 2131820658;

    public static int feedback = 2131820659;

    public static int firebase_database_url = 2131820660;

    public static int from = 2131820661;

    public static int gcm_defaultSenderId = 2131820662;

    public static int google_api_key = 2131820663;

    public static int google_app_id = 2131820664;

    public static int google_crash_reporting_api_key = 2131820665;

    public static int google_storage_bucket = 2131820666;

    public static int gps_network_not_enabled = 2131820667;

    public static int green = 2131820668;

    public static int hint_destinaton_metro_station = 2131820670;

    public static int hint_search_station = 2131820671;

    public static int hint_source_metro_station = 2131820672;

    public static int inst_name = 2131820674;

    public static int lable_bangalore = 2131820676;

    public static int lable_bmrcl = 2131820677;

    public static int lbl_address = 2131820678;

    public static int lbl_bengaluru_metro = 2131820679;

    public static int lbl_changes = 2131820680;

    public static int lbl_km = 2131820681;

    public static int lbl_landline_no = 2131820682;

    public static int lbl_line = 2131820683;

    public static int lbl_min = 2131820684;

    public static int lbl_mobile_no = 2131820685;

    public static int lbl_parking_available = 2131820686;

    public static int lbl_rs = 2131820687;

    public static int lbl_sending = 2131820688;

    public static int lbl_stations = 2131820689;

    public static int mobile_number = 2131820728;

    public static int msg_send_successfully = 2131820729;

    public static int msg_wait = 2131820730;

    public static int mysore_road = 2131820793;

    public static int nagasandra = 2131820794;

    public static int name = 2131820795;

    public static int now_onwards = 2131820802;

    public static int ok = 2131820811;

    public static int open_location_settings = 2131820812;

    public static int project_id = 2131820818;

    public static int purple = 2131820819;

    public static int send = 2131820838;

    public static int station_name = 2131820841;

    public static int this_is_not_a_official_app_of_bmrcl = 2131820843;

    public static int title_act_about_bmrcl = 2131820844;

    public static int title_act_fare_chart = 2131820845;

    public static int title_act_metro_map = 2131820846;

    public static int title_act_route_details = 2131820847;

    public static int title_act_station_details = 2131820848;

    public static int title_act_station_list = 2131820849;

    public static int title_act_timing = 2131820850;

    public static int to = 2131820851;

    public static int txt_about_bmrcl = 2131820852;

    public static int txt_fair_calc = 2131820853;

    public static int txt_fair_chart = 2131820854;

    public static int txt_find_nearest_station = 2131820855;

    public static int txt_metro_map = 2131820856;

    public static int txt_near_by_places = 2131820857;

    public static int txt_other_transit_options = 2131820858;

    public static int txt_station = 2131820859;

    public static int validation_message_both_station_same = 2131820860;

    public static int validation_message_destinition_station_not_available = 2131820861;

    public static int validation_message_source_station_not_available = 2131820862;

    public static int website_bmrcl = 2131820864;

    public static int yelachenahalli = 2131820865;
  }

  public static final class style {
    private style() {}

    public static int AppTheme = 2131886091;

    public static int AppTheme_NoActionBar = 2131886092;

    public static int BrandButtonStyle = 2131886369;

    public static int edit_text = 2131887212;

    public static int labal_dashboard = 2131887213;

    public static int label = 2131887214;

    public static int mediumTextView = 2131887215;

    public static int mydialog = 2131887216;

    public static int spLayout = 2131887217;

    public static int spinnerDropDownItemStyle = 2131887218;

    public static int spinnerItemStyle = 2131887219;

    public static int station_details_tv_label = 2131887220;

    public static int station_details_tv_value = 2131887221;

    public static int style_button = 2131887222;

    public static int style_edittextview = 2131887223;

    public static int style_route_ll_backgroung = 2131887224;

    public static int style_route_tv_label = 2131887225;

    public static int style_route_tv_value = 2131887226;
  }
}
