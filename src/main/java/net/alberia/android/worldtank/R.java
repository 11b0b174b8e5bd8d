package net.alberia.android.worldtank;

public final class R {

    public static final class anim {

        public anim() {}

        public static final int alpha_in = 2131034112;
    }


    public static final class attr {

        public attr() {}

        public static final int buttonSize = 2130771973;
        public static final int circleCrop = 2130771970;
        public static final int codeCount = 2130771972;
        public static final int colorScheme = 2130771974;
        public static final int com_facebook_auxiliary_view_position = 2130771980;
        public static final int com_facebook_confirm_logout = 2130771982;
        public static final int com_facebook_foreground_color = 2130771976;
        public static final int com_facebook_horizontal_alignment = 2130771981;
        public static final int com_facebook_is_cropped = 2130771987;
        public static final int com_facebook_login_text = 2130771983;
        public static final int com_facebook_logout_text = 2130771984;
        public static final int com_facebook_object_id = 2130771977;
        public static final int com_facebook_object_type = 2130771978;
        public static final int com_facebook_preset_size = 2130771986;
        public static final int com_facebook_style = 2130771979;
        public static final int com_facebook_tooltip_mode = 2130771985;
        public static final int imageAspectRatio = 2130771969;
        public static final int imageAspectRatioAdjust = 2130771968;
        public static final int scopeUris = 2130771975;
        public static final int textSize = 2130771971;
        public static final int tw__image_aspect_ratio = 2130771988;
        public static final int tw__image_dimension_to_adjust = 2130771989;
    }


    public static final class color {

        public color() {}

        public static final int black = 2131296256;
        public static final int black_hint_and_disable = 2131296257;
        public static final int black_primary = 2131296258;
        public static final int black_secondary = 2131296259;
        public static final int black_transparency = 2131296260;
        public static final int black_transparency_media = 2131296261;
        public static final int blue = 2131296262;
        public static final int blue_indicator = 2131296263;
        public static final int blue_light = 2131296264;
        public static final int blue_twitter = 2131296265;
        public static final int colorAccent = 2131296266;
        public static final int colorAccentFallback = 2131296267;
        public static final int colorDivider = 2131296268;
        public static final int colorPrimary = 2131296269;
        public static final int colorPrimaryDark = 2131296270;
        public static final int com_facebook_blue = 2131296271;
        public static final int com_facebook_button_background_color = 2131296272;
        public static final int com_facebook_button_background_color_disabled = 2131296273;
        public static final int com_facebook_button_background_color_pressed = 2131296274;
        public static final int com_facebook_button_like_background_color_selected = 2131296275;
        public static final int com_facebook_button_login_silver_background_color = 2131296276;
        public static final int com_facebook_button_login_silver_background_color_pressed = 2131296277;
        public static final int com_facebook_button_send_background_color = 2131296278;
        public static final int com_facebook_button_send_background_color_pressed = 2131296279;
        public static final int com_facebook_likeboxcountview_border_color = 2131296280;
        public static final int com_facebook_likeboxcountview_text_color = 2131296281;
        public static final int com_facebook_likeview_text_color = 2131296282;
        public static final int com_facebook_share_button_text_color = 2131296283;
        public static final int common_google_signin_btn_text_dark_default = 2131296284;
        public static final int common_google_signin_btn_text_dark_disabled = 2131296285;
        public static final int common_google_signin_btn_text_dark_focused = 2131296286;
        public static final int common_google_signin_btn_text_dark_pressed = 2131296287;
        public static final int common_google_signin_btn_text_light_default = 2131296288;
        public static final int common_google_signin_btn_text_light_disabled = 2131296289;
        public static final int common_google_signin_btn_text_light_focused = 2131296290;
        public static final int common_google_signin_btn_text_light_pressed = 2131296291;
        public static final int dim_background = 2131296292;
        public static final int gray = 2131296293;
        public static final int gray_divider = 2131296294;
        public static final int gray_divider_primary = 2131296295;
        public static final int gray_icon = 2131296296;
        public static final int gray_light = 2131296297;
        public static final int gray_progress_background = 2131296298;
        public static final int immersive_bars = 2131296299;
        public static final int mcplatform_trans = 2131296300;
        public static final int orange_primary = 2131296301;
        public static final int red = 2131296302;
        public static final int red_dot = 2131296303;
        public static final int red_fallback = 2131296304;
        public static final int red_gradient_end = 2131296305;
        public static final int red_gradient_start = 2131296306;
        public static final int red_primary = 2131296307;
        public static final int snackbar_bg = 2131296308;
        public static final int stepDivider = 2131296309;
        public static final int text_gray = 2131296310;
        public static final int transparency = 2131296311;
        public static final int tw__blue_default = 2131296312;
        public static final int tw__blue_pressed = 2131296313;
        public static final int tw__blue_pressed_light = 2131296314;
        public static final int tw__light_gray = 2131296315;
        public static final int tw__solid_white = 2131296316;
        public static final int tw__transparent = 2131296317;
        public static final int white = 2131296318;
        public static final int white_dark_background = 2131296319;
        public static final int white_hint = 2131296320;
        public static final int white_media = 2131296321;
        public static final int white_secondary = 2131296322;
        public static final int common_google_signin_btn_text_dark = 2131296323;
        public static final int common_google_signin_btn_text_light = 2131296324;
        public static final int selector_remark_step = 2131296325;
    }


    public static final class dimen {

        public dimen() {}

        public static final int com_facebook_likeboxcountview_border_radius = 2131230726;
        public static final int com_facebook_likeboxcountview_border_width = 2131230727;
        public static final int com_facebook_likeboxcountview_caret_height = 2131230728;
        public static final int com_facebook_likeboxcountview_caret_width = 2131230729;
        public static final int com_facebook_likeboxcountview_text_padding = 2131230730;
        public static final int com_facebook_likeboxcountview_text_size = 2131230731;
        public static final int com_facebook_likeview_edge_padding = 2131230732;
        public static final int com_facebook_likeview_internal_padding = 2131230733;
        public static final int com_facebook_likeview_text_size = 2131230734;
        public static final int com_facebook_profilepictureview_preset_size_large = 2131230735;
        public static final int com_facebook_profilepictureview_preset_size_normal = 2131230736;
        public static final int com_facebook_profilepictureview_preset_size_small = 2131230737;
        public static final int com_facebook_share_button_compound_drawable_padding = 2131230738;
        public static final int com_facebook_share_button_padding_bottom = 2131230739;
        public static final int com_facebook_share_button_padding_left = 2131230740;
        public static final int com_facebook_share_button_padding_right = 2131230741;
        public static final int com_facebook_share_button_padding_top = 2131230742;
        public static final int com_facebook_share_button_text_size = 2131230743;
        public static final int com_facebook_tooltip_horizontal_padding = 2131230744;
        public static final int height_large_dy = 2131230745;
        public static final int height_normal_dy = 2131230746;
        public static final int height_small_dy = 2131230747;
        public static final int margin_large_dy = 2131230748;
        public static final int margin_marco_dy = 2131230749;
        public static final int margin_nano_dy = 2131230750;
        public static final int margin_small_dy = 2131230751;
        public static final int text_size_caption = 2131230752;
        public static final int text_size_huge = 2131230753;
        public static final int text_size_large = 2131230754;
        public static final int text_size_medium = 2131230755;
        public static final int text_size_normal = 2131230756;
        public static final int text_size_small = 2131230757;
        public static final int text_size_title = 2131230758;
        public static final int tw__btn_bar_margin_left = 2131230759;
        public static final int tw__btn_bar_margin_right = 2131230760;
        public static final int tw__login_btn_drawable_padding = 2131230720;
        public static final int tw__login_btn_height = 2131230721;
        public static final int tw__login_btn_left_padding = 2131230722;
        public static final int tw__login_btn_right_padding = 2131230723;
        public static final int tw__login_btn_text_size = 2131230724;
        public static final int tw__login_btn_radius = 2131230761;
        public static final int tw__padding_permission_horizontal_container = 2131230725;
        public static final int tw__padding_permission_vertical_container = 2131230762;
        public static final int tw__permission_description_text_size = 2131230763;
        public static final int tw__permission_title_text_size = 2131230764;
        public static final int width_float_window_dy = 2131230765;
    }


    public static final class drawable {

        public drawable() {}

        public static final int bg_second_pay_normal = 2130837504;
        public static final int bg_second_pay_press = 2130837505;
        public static final int bt_pay_selector = 2130837506;
        public static final int buy_gas = 2130837507;
        public static final int com_facebook_button_background = 2130837508;
        public static final int com_facebook_button_icon = 2130837509;
        public static final int com_facebook_button_like_background = 2130837510;
        public static final int com_facebook_button_like_icon_selected = 2130837511;
        public static final int com_facebook_button_login_silver_background = 2130837512;
        public static final int com_facebook_button_send_background = 2130837513;
        public static final int com_facebook_button_send_icon = 2130837514;
        public static final int com_facebook_close = 2130837515;
        public static final int com_facebook_profile_picture_blank_portrait = 2130837516;
        public static final int com_facebook_profile_picture_blank_square = 2130837517;
        public static final int com_facebook_tooltip_black_background = 2130837518;
        public static final int com_facebook_tooltip_black_bottomnub = 2130837519;
        public static final int com_facebook_tooltip_black_topnub = 2130837520;
        public static final int com_facebook_tooltip_black_xout = 2130837521;
        public static final int com_facebook_tooltip_blue_background = 2130837522;
        public static final int com_facebook_tooltip_blue_bottomnub = 2130837523;
        public static final int com_facebook_tooltip_blue_topnub = 2130837524;
        public static final int com_facebook_tooltip_blue_xout = 2130837525;
        public static final int common_full_open_on_phone = 2130837526;
        public static final int common_google_signin_btn_icon_dark = 2130837527;
        public static final int common_google_signin_btn_icon_dark_disabled = 2130837528;
        public static final int common_google_signin_btn_icon_dark_focused = 2130837529;
        public static final int common_google_signin_btn_icon_dark_normal = 2130837530;
        public static final int common_google_signin_btn_icon_dark_pressed = 2130837531;
        public static final int common_google_signin_btn_icon_light = 2130837532;
        public static final int common_google_signin_btn_icon_light_disabled = 2130837533;
        public static final int common_google_signin_btn_icon_light_focused = 2130837534;
        public static final int common_google_signin_btn_icon_light_normal = 2130837535;
        public static final int common_google_signin_btn_icon_light_pressed = 2130837536;
        public static final int common_google_signin_btn_text_dark = 2130837537;
        public static final int common_google_signin_btn_text_dark_disabled = 2130837538;
        public static final int common_google_signin_btn_text_dark_focused = 2130837539;
        public static final int common_google_signin_btn_text_dark_normal = 2130837540;
        public static final int common_google_signin_btn_text_dark_pressed = 2130837541;
        public static final int common_google_signin_btn_text_light = 2130837542;
        public static final int common_google_signin_btn_text_light_disabled = 2130837543;
        public static final int common_google_signin_btn_text_light_focused = 2130837544;
        public static final int common_google_signin_btn_text_light_normal = 2130837545;
        public static final int common_google_signin_btn_text_light_pressed = 2130837546;
        public static final int dialog_bocop_loading_rotate_anim_img = 2130837547;
        public static final int dialog_bocop_loaing_bg = 2130837548;
        public static final int drive = 2130837549;
        public static final int free = 2130837550;
        public static final int gas0 = 2130837551;
        public static final int gas1 = 2130837552;
        public static final int gas2 = 2130837553;
        public static final int gas3 = 2130837554;
        public static final int gas4 = 2130837555;
        public static final int gas_inf = 2130837556;
        public static final int get_infinite_gas = 2130837557;
        public static final int high_res_icon = 2130837558;
        public static final int ic_action_search = 2130837559;
        public static final int ic_done_dy = 2130837560;
        public static final int ic_facebook = 2130837561;
        public static final int ic_google = 2130837562;
        public static final int ic_launcher = 2130837563;
        public static final int ic_twitter = 2130837564;
        public static final int icon = 2130837565;
        public static final int icon_spinner_delete = 2130837566;
        public static final int icon_spinner_down_arrow = 2130837567;
        public static final int icon_spinner_listview_background = 2130837568;
        public static final int icon_spinner_user = 2130837569;
        public static final int manage_infinite_gas = 2130837570;
        public static final int mc_login_reg_phone_num = 2130837571;
        public static final int mc_login_reg_phone_num_disable = 2130837572;
        public static final int mc_personal_button_bg = 2130837573;
        public static final int mc_personal_info_back_chgpwd = 2130837574;
        public static final int mc_platform_dialog_back = 2130837575;
        public static final int mc_platform_input_back = 2130837576;
        public static final int mc_platform_login_lock = 2130837577;
        public static final int mc_platform_login_seleceted = 2130837578;
        public static final int mc_platform_login_unseleceted = 2130837579;
        public static final int mc_platform_login_user = 2130837580;
        public static final int mc_ptb_yue = 2130837581;
        public static final int mc_tip_dialog = 2130837582;
        public static final int mch_alert_exit_bg_focused = 2130837583;
        public static final int mch_alert_exit_bg_main = 2130837584;
        public static final int mch_alert_exit_bg_nofocused = 2130837585;
        public static final int mch_alert_exit_custom_button_style = 2130837586;
        public static final int mch_back_icon = 2130837587;
        public static final int mch_bindphone_bg_edt = 2130837588;
        public static final int mch_bindphone_progressball = 2130837589;
        public static final int mch_bindphone_progressball_line = 2130837590;
        public static final int mch_bindphone_progressball_yellow = 2130837591;
        public static final int mch_button_selector = 2130837592;
        public static final int mch_button_selector_green = 2130837593;
        public static final int mch_checkbox_normal = 2130837594;
        public static final int mch_checkbox_pressed = 2130837595;
        public static final int mch_close = 2130837596;
        public static final int mch_close_receive = 2130837597;
        public static final int mch_float_ico = 2130837598;
        public static final int mch_float_ico_h = 2130837599;
        public static final int mch_float_item = 2130837600;
        public static final int mch_float_menu_bg = 2130837601;
        public static final int mch_float_nomal_shape = 2130837602;
        public static final int mch_float_show_shape = 2130837603;
        public static final int mch_floating_pack = 2130837604;
        public static final int mch_floating_pers = 2130837605;
        public static final int mch_gray_arrow_left = 2130837606;
        public static final int mch_ico_30_ptb = 2130837607;
        public static final int mch_ico_30_wx = 2130837608;
        public static final int mch_ico_30_zfb = 2130837609;
        public static final int mch_ico_4045_jby = 2130837610;
        public static final int mch_ico_4045_ptb = 2130837611;
        public static final int mch_ico_4045_wx = 2130837612;
        public static final int mch_ico_4045_zfb = 2130837613;
        public static final int mch_index_btn_back = 2130837614;
        public static final int mch_input_back_shape = 2130837615;
        public static final int mch_pay = 2130837616;
        public static final int mch_pay_submit = 2130837617;
        public static final int mch_pay_type_selected_shape = 2130837618;
        public static final int mch_person_logo = 2130837619;
        public static final int mch_personal_info_per_bi = 2130837620;
        public static final int mch_personal_info_per_chgpwd_yz = 2130837621;
        public static final int mch_personal_info_per_edit = 2130837622;
        public static final int mch_personal_info_per_lock = 2130837623;
        public static final int mch_personal_info_per_money = 2130837624;
        public static final int mch_personal_info_per_pay = 2130837625;
        public static final int mch_personal_info_per_people = 2130837626;
        public static final int mch_play_img = 2130837627;
        public static final int mch_receive_pack_dialog_code = 2130837628;
        public static final int mch_selectptb_selected = 2130837629;
        public static final int mch_selectptb_unselected = 2130837630;
        public static final int mch_selptb_type_botshape = 2130837631;
        public static final int mch_selptb_type_shape = 2130837632;
        public static final int mch_wx_pay = 2130837633;
        public static final int mch_xlistview_down_arrow = 2130837634;
        public static final int mch_xlistview_up_arrow = 2130837635;
        public static final int mch_xuxian = 2130837636;
        public static final int messenger_bubble_large_blue = 2130837637;
        public static final int messenger_bubble_large_white = 2130837638;
        public static final int messenger_bubble_small_blue = 2130837639;
        public static final int messenger_bubble_small_white = 2130837640;
        public static final int messenger_button_blue_bg_round = 2130837641;
        public static final int messenger_button_blue_bg_selector = 2130837642;
        public static final int messenger_button_send_round_shadow = 2130837643;
        public static final int messenger_button_white_bg_round = 2130837644;
        public static final int messenger_button_white_bg_selector = 2130837645;
        public static final int pack_image_new = 2130837646;
        public static final int premium = 2130837647;
        public static final int progressbar = 2130837648;
        public static final int selector_float_redpoint = 2130837649;
        public static final int selector_gray_origin_dy = 2130837650;
        public static final int selector_graylight_white_dy = 2130837651;
        public static final int selector_password_dy = 2130837652;
        public static final int selector_step_oval_dy = 2130837653;
        public static final int shape_radius_gray_light_bg = 2130837654;
        public static final int shape_radius_white_bg = 2130837655;
        public static final int shape_red_point_dy = 2130837656;
        public static final int title = 2130837657;
        public static final int topay = 2130837658;
        public static final int ttw_loading = 2130837659;
        public static final int ttw_quilogin_bg = 2130837660;
        public static final int tw__ic_logo_default = 2130837661;
        public static final int tw__login_btn = 2130837662;
        public static final int tw__login_btn_default = 2130837663;
        public static final int tw__login_btn_default_light = 2130837664;
        public static final int tw__login_btn_disabled = 2130837665;
        public static final int tw__login_btn_light = 2130837666;
        public static final int tw__login_btn_pressed = 2130837667;
        public static final int tw__login_btn_pressed_light = 2130837668;
        public static final int tw__login_btn_text_color_light = 2130837669;
        public static final int tw__share_email_header = 2130837670;
        public static final int tw__transparent = 2130837671;
        public static final int upgrade_app = 2130837672;
        public static final int wait = 2130837673;
        public static final int yzx_green_leftbubble = 2130837674;
        public static final int yzx_green_rightbubble = 2130837675;
        public static final int yzx_person = 2130837676;
    }


    public static final class id {

        public id() {}

        public static final int Button01 = 2131493078;
        public static final int LinearLayout02 = 2131493206;
        public static final int TextView01 = 2131492913;
        public static final int account = 2131493123;
        public static final int act_paysdk_ipaddress = 2131493046;
        public static final int adjust_height = 2131492864;
        public static final int adjust_width = 2131492865;
        public static final int auto = 2131492870;
        public static final int automatic = 2131492884;
        public static final int bindphone_body_setsuccess = 2131493000;
        public static final int bindphone_body_setup = 2131493006;
        public static final int bottom = 2131492878;
        public static final int bottomPanel = 2131493100;
        public static final int box_count = 2131492876;
        public static final int btnSub = 2131493019;
        public static final int btn_bindphone = 2131493013;
        public static final int btn_mc_pay = 2131492936;
        public static final int btn_mc_platform_forgment_pwd = 2131493067;
        public static final int btn_mc_platform_login = 2131493068;
        public static final int btn_mc_platform_quickregister = 2131493076;
        public static final int btn_mc_platform_quickregistertologin = 2131493079;
        public static final int btn_mc_platform_register = 2131493083;
        public static final int btn_mc_platform_registertologin = 2131493085;
        public static final int btn_mc_platform_toquickregister = 2131493069;
        public static final int btn_mc_platform_toregister = 2131493070;
        public static final int btn_mc_ptb_pay = 2131492937;
        public static final int btn_mc_read = 2131493073;
        public static final int btn_mc_save_password = 2131493065;
        public static final int btn_mch_addptb = 2131492920;
        public static final int btn_mch_addptb_jby = 2131492916;
        public static final int btn_mch_addptb_wx = 2131492918;
        public static final int btn_mch_addptb_zfb = 2131492917;
        public static final int btn_mch_dialog_ptbpay = 2131493098;
        public static final int btn_mch_radio_gameptb = 2131493096;
        public static final int btn_mch_receive_pack = 2131493088;
        public static final int btn_msg_mm = 2131493005;
        public static final int btn_perifo_ext = 2131492993;
        public static final int btn_reg = 2131493084;
        public static final int btn_reg_phone = 2131493077;
        public static final int btn_send = 2131492896;
        public static final int btn_set = 2131493050;
        public static final int btn_submit = 2131493031;
        public static final int button = 2131492877;
        public static final int button1 = 2131492904;
        public static final int button2 = 2131492905;
        public static final int button3 = 2131492906;
        public static final int button_sign_out = 2131493128;
        public static final int cancel = 2131493061;
        public static final int center = 2131492881;
        public static final int checkbox = 2131493142;
        public static final int checkbox_layout = 2131493148;
        public static final int codeview = 2131493156;
        public static final int com_facebook_body_frame = 2131493054;
        public static final int com_facebook_button_xout = 2131493056;
        public static final int com_facebook_fragment_container = 2131493052;
        public static final int com_facebook_login_activity_progress_bar = 2131493053;
        public static final int com_facebook_tooltip_bubble_view_bottom_pointer = 2131493058;
        public static final int com_facebook_tooltip_bubble_view_text_body = 2131493057;
        public static final int com_facebook_tooltip_bubble_view_top_pointer = 2131493055;
        public static final int container_layout = 2131492897;
        public static final int contentPanel = 2131493101;
        public static final int dark = 2131492871;
        public static final int ddd = 2131493032;
        public static final int description = 2131493171;
        public static final int dialog_message = 2131493060;
        public static final int dialog_title = 2131493059;
        public static final int display_always = 2131492885;
        public static final int done_layout = 2131493139;
        public static final int edit_code = 2131493136;
        public static final int edit_text = 2131493135;
        public static final int edt_bindphone = 2131493008;
        public static final int edt_bindphone1 = 2131493010;
        public static final int edt_cheNum = 2131493017;
        public static final int edt_gameAppId = 2131493039;
        public static final int edt_gameId = 2131493037;
        public static final int edt_gameName = 2131493038;
        public static final int edt_mc_platform_login_account = 2131493063;
        public static final int edt_mc_platform_login_password = 2131493064;
        public static final int edt_mc_platform_register_account = 2131493080;
        public static final int edt_mc_platform_register_msg = 2131493082;
        public static final int edt_mc_platform_register_password = 2131493081;
        public static final int edt_mch_account = 2131492911;
        public static final int edt_mch_ptb_number = 2131492914;
        public static final int edt_mch_reaccount = 2131492912;
        public static final int edt_message = 2131492895;
        public static final int edt_newPwd = 2131493015;
        public static final int edt_oldPwd = 2131493014;
        public static final int edt_paysdk_signkey = 2131493040;
        public static final int edt_promoteAccount = 2131493035;
        public static final int edt_promoteId = 2131493036;
        public static final int edt_subPwd = 2131493016;
        public static final int edt_unbindphone = 2131493004;
        public static final int email = 2131492909;
        public static final int et_mch_update_nike = 2131492981;
        public static final int et_number = 2131493048;
        public static final int facebook_button = 2131493158;
        public static final int facebook_layout = 2131493157;
        public static final int facebook_login_proxy = 2131493159;
        public static final int finish_message = 2131493140;
        public static final int forgetpassword_stepfour = 2131492967;
        public static final int forgetpassword_stepthree = 2131492961;
        public static final int forgetpassword_stepthree_sc = 2131492960;
        public static final int forgetpasswrod_stepone = 2131492946;
        public static final int frame_social_login = 2131493145;
        public static final int frogetpassword_steptwo = 2131492953;
        public static final int frogetpassword_steptwo_sc = 2131492952;
        public static final int gameAppid = 2131493044;
        public static final int gameId = 2131493043;
        public static final int gameName = 2131493045;
        public static final int get_code = 2131493137;
        public static final int google_button = 2131493161;
        public static final int google_imageview = 2131493162;
        public static final int google_layout = 2131493160;
        public static final int height = 2131492890;
        public static final int ib_delete = 2131493182;
        public static final int ib_down_arrow = 2131493051;
        public static final int icon = 2131493188;
        public static final int icon_only = 2131492867;
        public static final int id = 2131492908;
        public static final int id_viewpage2 = 2131493030;
        public static final int image = 2131493191;
        public static final int imageView = 2131493209;
        public static final int imageView1 = 2131493093;
        public static final int imageview = 2131493018;
        public static final int info = 2131493193;
        public static final int inline = 2131492879;
        public static final int item_account = 2131493117;
        public static final int item_bind_email = 2131493124;
        public static final int item_bind_password = 2131493127;
        public static final int item_modify_account = 2131493120;
        public static final int iv_circle = 2131493203;
        public static final int iv_ico_left = 2131493196;
        public static final int iv_ico_right = 2131493201;
        public static final int iv_mch_close_receive = 2131493090;
        public static final int iv_mch_floating_other = 2131493112;
        public static final int iv_mch_floating_pack = 2131493106;
        public static final int iv_mch_floating_pers = 2131493109;
        public static final int iv_mch_header_back = 2131493213;
        public static final int iv_mch_header_close = 2131493215;
        public static final int iv_mch_nike_name = 2131492978;
        public static final int iv_mch_pack_image = 2131493177;
        public static final int iv_mch_pay_back = 2131492923;
        public static final int iv_mch_pay_item = 2131492921;
        public static final int iv_route = 2131492898;
        public static final int large = 2131492887;
        public static final int left = 2131492882;
        public static final int left_point = 2131493114;
        public static final int light = 2131492872;
        public static final int list = 2131492894;
        public static final int listview = 2131492893;
        public static final int ll_communicate = 2131493194;
        public static final int ll_jby = 2131492925;
        public static final int ll_left = 2131493195;
        public static final int ll_mch_floating_pack = 2131493105;
        public static final int ll_mch_floating_personal = 2131493108;
        public static final int ll_mch_floating_social = 2131493111;
        public static final int ll_mch_menu_list = 2131493104;
        public static final int ll_mch_radio_gameptb = 2131493095;
        public static final int ll_mch_redord_title = 2131492973;
        public static final int ll_message = 2131493198;
        public static final int ll_normal = 2131493190;
        public static final int ll_ptb = 2131492931;
        public static final int ll_right = 2131493200;
        public static final int ll_unbindphone = 2131493003;
        public static final int ll_wx = 2131492929;
        public static final int ll_zfb = 2131492927;
        public static final int mch_webview_top = 2131493216;
        public static final int message = 2131493103;
        public static final int messenger_send_button = 2131493205;
        public static final int modify_nick_name = 2131493119;
        public static final int msg_mm = 2131492950;
        public static final int msg_mm1 = 2131493011;
        public static final int negative = 2131493186;
        public static final int never_display = 2131492886;
        public static final int new_password = 2131493153;
        public static final int new_password_conform = 2131493154;
        public static final int nick_name = 2131493118;
        public static final int nickname = 2131492910;
        public static final int none = 2131492866;
        public static final int normal = 2131492888;
        public static final int notice = 2131493185;
        public static final int ok = 2131493062;
        public static final int old_password = 2131493152;
        public static final int open_graph = 2131492873;
        public static final int orderId = 2131493184;
        public static final int page = 2131492874;
        public static final int parentPanel = 2131493099;
        public static final int password = 2131493147;
        public static final int paysdk_ipaddress = 2131493049;
        public static final int paysdk_signkey = 2131493047;
        public static final int positive = 2131493187;
        public static final int price = 2131493167;
        public static final int price_amount_micros = 2131493170;
        public static final int price_currency_code = 2131493169;
        public static final int progressBar = 2131493183;
        public static final int progressBar1 = 2131493102;
        public static final int promoteAccount = 2131493042;
        public static final int promoteId = 2131493041;
        public static final int pull_to_refresh_image = 2131493226;
        public static final int query = 2131492892;
        public static final int relativeLayout1 = 2131492948;
        public static final int relativeLayout11 = 2131493009;
        public static final int remark_one = 2131493130;
        public static final int remark_three = 2131493134;
        public static final int remark_two = 2131493132;
        public static final int right = 2131492883;
        public static final int right_point = 2131493116;
        public static final int rl_mch_add_ptb = 2131492992;
        public static final int rl_mch_bind_phone = 2131492989;
        public static final int rl_mch_bind_ptb = 2131492986;
        public static final int rl_mch_current_nike = 2131492976;
        public static final int rl_mch_money_record = 2131492991;
        public static final int rl_mch_ptb = 2131492984;
        public static final int rl_mch_update_nike = 2131492979;
        public static final int rl_mch_update_pwd = 2131492988;
        public static final int rule = 2131493149;
        public static final int s1_tv_name = 2131492947;
        public static final int sample_text = 2131492903;
        public static final int sign_in = 2131493151;
        public static final int sign_up = 2131493150;
        public static final int single_input = 2131493189;
        public static final int small = 2131492889;
        public static final int standard = 2131492868;
        public static final int step1 = 2131492994;
        public static final int step1_ = 2131492995;
        public static final int step_one = 2131493129;
        public static final int step_respwd = 2131492942;
        public static final int step_respwd_ = 2131492943;
        public static final int step_securityphone = 2131492998;
        public static final int step_securityphone_ = 2131492999;
        public static final int step_secval = 2131492940;
        public static final int step_secval_ = 2131492941;
        public static final int step_subacc = 2131492938;
        public static final int step_subacc_ = 2131492939;
        public static final int step_succes = 2131492944;
        public static final int step_succes_ = 2131492945;
        public static final int step_three = 2131493133;
        public static final int step_two = 2131493131;
        public static final int step_verifyidentity = 2131492996;
        public static final int step_verifyidentity_ = 2131492997;
        public static final int stepfour_tv_back = 2131492969;
        public static final int stepfour_tv_current = 2131492968;
        public static final int stepone_btn_submit = 2131492951;
        public static final int stepone_et_username = 2131492949;
        public static final int submit = 2131493138;
        public static final int submit_layout = 2131493143;
        public static final int sv_list_contents = 2131492901;
        public static final int tabhost = 2131493033;
        public static final int te2 = 2131493022;
        public static final int tempthree_btn_back = 2131492965;
        public static final int tempthree_btn_submit = 2131492966;
        public static final int tempthree_et_newpassword = 2131492963;
        public static final int tempthree_et_subnewpassword = 2131492964;
        public static final int tempthree_tv_account = 2131492962;
        public static final int teptwo_btn_back = 2131492958;
        public static final int teptwo_btn_checknumber = 2131492956;
        public static final int teptwo_btn_next = 2131492959;
        public static final int teptwo_et_checknumber = 2131492957;
        public static final int teptwo_tv_phonenumber = 2131492955;
        public static final int teptwo_tv_useraccount = 2131492954;
        public static final int tex2 = 2131493024;
        public static final int texs = 2131493026;
        public static final int textV = 2131493028;
        public static final int textView = 2131493141;
        public static final int textView1 = 2131492922;
        public static final int textView2 = 2131492915;
        public static final int textView3 = 2131492934;
        public static final int textView4 = 2131492933;
        public static final int textView5 = 2131492935;
        public static final int textView6 = 2131492924;
        public static final int text_back = 2131493001;
        public static final int text_bind_email = 2131493126;
        public static final int text_email = 2131493125;
        public static final int text_new_nick_name = 2131493122;
        public static final int text_title = 2131493007;
        public static final int text_title_add = 2131493012;
        public static final int textiew4 = 2131493027;
        public static final int title = 2131493166;
        public static final int top = 2131492880;
        public static final int tv = 2131492899;
        public static final int tv_content = 2131492902;
        public static final int tv_mch_floating_other = 2131493113;
        public static final int tv_mch_floating_pack = 2131493107;
        public static final int tv_mch_floating_pers = 2131493110;
        public static final int tv_mch_header_title = 2131493214;
        public static final int tv_message = 2131493199;
        public static final int tv_msg = 2131493204;
        public static final int tv_name_left = 2131493197;
        public static final int tv_name_right = 2131493202;
        public static final int tv_number = 2131493181;
        public static final int tv_point = 2131492900;
        public static final int tv_qq = 2131493034;
        public static final int tw__allow_btn = 2131493212;
        public static final int tw__not_now_btn = 2131493211;
        public static final int tw__share_email_desc = 2131493210;
        public static final int tw__spinner = 2131493208;
        public static final int tw__web_view = 2131493207;
        public static final int twitter_button = 2131493164;
        public static final int twitter_layout = 2131493163;
        public static final int twitter_login_proxy = 2131493165;
        public static final int tx_mch_receive_pack_code = 2131493087;
        public static final int tx_mch_receive_pack_name = 2131493086;
        public static final int tx_mch_receive_pack_status = 2131493089;
        public static final int tx_mch_select_ptb_bindptb = 2131493097;
        public static final int tx_mch_select_ptb_gameptb = 2131493092;
        public static final int tx_mch_select_ptb_title = 2131493091;
        public static final int tx_mch_select_ptb_userptb = 2131493094;
        public static final int txt_bind_phone_state = 2131492990;
        public static final int txt_bind_ptb_money = 2131492987;
        public static final int txt_bindphone_tip = 2131493002;
        public static final int txt_finish = 2131493020;
        public static final int txt_goods_name = 2131493025;
        public static final int txt_jby = 2131492926;
        public static final int txt_mc_agreement = 2131493074;
        public static final int txt_mc_platform_quickregister_account = 2131493071;
        public static final int txt_mc_platform_quickregister_password = 2131493072;
        public static final int txt_mc_read = 2131493075;
        public static final int txt_mc_save_password = 2131493066;
        public static final int txt_mch_channel_name = 2131493115;
        public static final int txt_mch_float_account = 2131492982;
        public static final int txt_mch_nike_name = 2131492977;
        public static final int txt_mch_pack_desc = 2131493179;
        public static final int txt_mch_pack_effective = 2131493180;
        public static final int txt_mch_pack_name = 2131493178;
        public static final int txt_mch_pay_rmb = 2131492919;
        public static final int txt_mch_ptb_money = 2131492983;
        public static final int txt_mch_redord_account = 2131492970;
        public static final int txt_mch_redord_gamename = 2131492971;
        public static final int txt_mch_redord_tip = 2131492972;
        public static final int txt_mch_rocord_money = 2131493174;
        public static final int txt_mch_rocord_name = 2131493175;
        public static final int txt_mch_rocord_ptb = 2131493173;
        public static final int txt_mch_rocord_time = 2131493172;
        public static final int txt_mch_rocord_type = 2131493176;
        public static final int txt_mch_update_nike = 2131492980;
        public static final int txt_price = 2131493021;
        public static final int txt_ptb = 2131492932;
        public static final int txt_ptb_money = 2131492985;
        public static final int txt_ptb_price = 2131493023;
        public static final int txt_tradeno = 2131493029;
        public static final int txt_wx = 2131492930;
        public static final int txt_zfb = 2131492928;
        public static final int type = 2131493168;
        public static final int unknown = 2131492875;
        public static final int upload = 2131493121;
        public static final int user = 2131492907;
        public static final int username = 2131493146;
        public static final int verify_code = 2131493155;
        public static final int verify_notice = 2131493144;
        public static final int view = 2131493192;
        public static final int wide = 2131492869;
        public static final int width = 2131492891;
        public static final int wv_mch_pay = 2131493217;
        public static final int xlistview_footer_content = 2131493218;
        public static final int xlistview_footer_hint_textview = 2131493220;
        public static final int xlistview_footer_progressbar = 2131493219;
        public static final int xlistview_header_arrow = 2131493228;
        public static final int xlistview_header_content = 2131493221;
        public static final int xlistview_header_hint_textview = 2131493223;
        public static final int xlistview_header_progressbar = 2131493229;
        public static final int xlistview_header_text = 2131493222;
        public static final int xlistview_header_time = 2131493225;
        public static final int xlistview_header_time_label = 2131493224;
        public static final int xlistview_header_tip_textview = 2131493227;
        public static final int xlistview_mch_pack = 2131492975;
        public static final int xlistview_mch_record = 2131492974;
    }


    public static final class integer {

        public integer() {}

        public static final int google_play_services_version = 2131361792;
    }


    public static final class layout {

        public layout() {}

        public static final int activity_billing_test = 2130968576;
        public static final int activity_communicate = 2130968577;
        public static final int activity_container = 2130968578;
        public static final int activity_custom_loding_dialog_layout = 2130968579;
        public static final int activity_listviews_list_row = 2130968580;
        public static final int activity_listviews_list_row_contens = 2130968581;
        public static final int activity_login_dy = 2130968582;
        public static final int activity_main = 2130968583;
        public static final int activity_mch_add_platform_money = 2130968584;
        public static final int activity_mch_choose_pay = 2130968585;
        public static final int activity_mch_forgetpassword = 2130968586;
        public static final int activity_mch_game_record = 2130968587;
        public static final int activity_mch_login_register = 2130968588;
        public static final int activity_mch_money_record = 2130968589;
        public static final int activity_mch_packs = 2130968590;
        public static final int activity_mch_personal_info = 2130968591;
        public static final int activity_mch_personal_info_bindphone = 2130968592;
        public static final int activity_mch_personal_info_chgpwd = 2130968593;
        public static final int activity_mch_ptb_pay_info = 2130968594;
        public static final int activity_mch_social = 2130968595;
        public static final int activity_mylistview = 2130968596;
        public static final int activity_test = 2130968597;
        public static final int com_facebook_activity_layout = 2130968598;
        public static final int com_facebook_login_fragment = 2130968599;
        public static final int com_facebook_tooltip_bubble = 2130968600;
        public static final int dialog_mch_alert_exit_main = 2130968601;
        public static final int dialog_mch_platform_login = 2130968602;
        public static final int dialog_mch_platform_quickregister = 2130968603;
        public static final int dialog_mch_platform_register = 2130968604;
        public static final int dialog_mch_receive_packs = 2130968605;
        public static final int dialog_mch_select_ptb_type = 2130968606;
        public static final int dialog_mch_tip_custom = 2130968607;
        public static final int floating_mch_menu = 2130968608;
        public static final int fragment_account_dy = 2130968609;
        public static final int fragment_bind_email_dy = 2130968610;
        public static final int fragment_email_signin_dy = 2130968611;
        public static final int fragment_email_signup_dy = 2130968612;
        public static final int fragment_empty_dy = 2130968613;
        public static final int fragment_empty_login_dy = 2130968614;
        public static final int fragment_forget_password_dy = 2130968615;
        public static final int fragment_reset_password_dy = 2130968616;
        public static final int fragment_third_login = 2130968617;
        public static final int item_list_purchase = 2130968618;
        public static final int item_mch_addptb_record = 2130968619;
        public static final int item_mch_game_record = 2130968620;
        public static final int item_mch_packs = 2130968621;
        public static final int item_spinner_numbers = 2130968622;
        public static final int layout_delivering_dy = 2130968623;
        public static final int layout_dialog_exit_dy = 2130968624;
        public static final int layout_dialog_wallet_install_notice = 2130968625;
        public static final int layout_floating_menu_dy = 2130968626;
        public static final int layout_progressbar = 2130968627;
        public static final int layout_single_input = 2130968628;
        public static final int list = 2130968629;
        public static final int list_communicate = 2130968630;
        public static final int main = 2130968631;
        public static final int mc_tip_dialog = 2130968632;
        public static final int mch_pay_result = 2130968633;
        public static final int messenger_button_send_blue_large = 2130968634;
        public static final int messenger_button_send_blue_round = 2130968635;
        public static final int messenger_button_send_blue_small = 2130968636;
        public static final int messenger_button_send_white_large = 2130968637;
        public static final int messenger_button_send_white_round = 2130968638;
        public static final int messenger_button_send_white_small = 2130968639;
        public static final int tab2 = 2130968640;
        public static final int tw__activity_oauth = 2130968641;
        public static final int tw__activity_share_email = 2130968642;
        public static final int util_mch_header = 2130968643;
        public static final int webview_mch_zfbpay = 2130968644;
        public static final int xlistview_mch_footer = 2130968645;
        public static final int xlistview_mch_header = 2130968646;
    }


    public static final class mipmap {

        public mipmap() {}

        public static final int ic_launcher = 2130903040;
        public static final int ic_launcher_round = 2130903041;
    }


    public static final class raw {

        public raw() {}

        public static final int tw__cacerts = 2131099648;
    }


    public static final class string {

        public string() {}

        public static final int action_conform_new_password = 2131165223;
        public static final int action_done_dy = 2131165224;
        public static final int action_download_dy = 2131165225;
        public static final int action_find_password_dy = 2131165226;
        public static final int action_get_code_dy = 2131165227;
        public static final int action_next_dy = 2131165228;
        public static final int action_remember_password_dy = 2131165229;
        public static final int action_retry_dy = 2131165230;
        public static final int action_sending_dy = 2131165231;
        public static final int action_sign_in_dy = 2131165232;
        public static final int action_sign_in_now_dy = 2131165233;
        public static final int action_sign_up_dy = 2131165234;
        public static final int action_sign_up_now_dy = 2131165235;
        public static final int action_submit_dy = 2131165236;
        public static final int app_name = 2131165237;
        public static final int com_crashlytics_android_build_id = 2131165238;
        public static final int com_facebook_image_download_unknown_error = 2131165184;
        public static final int com_facebook_internet_permission_error_message = 2131165185;
        public static final int com_facebook_internet_permission_error_title = 2131165186;
        public static final int com_facebook_like_button_liked = 2131165187;
        public static final int com_facebook_like_button_not_liked = 2131165188;
        public static final int com_facebook_loading = 2131165189;
        public static final int com_facebook_loginview_cancel_action = 2131165190;
        public static final int com_facebook_loginview_log_in_button = 2131165191;
        public static final int com_facebook_loginview_log_in_button_long = 2131165192;
        public static final int com_facebook_loginview_log_out_action = 2131165193;
        public static final int com_facebook_loginview_log_out_button = 2131165194;
        public static final int com_facebook_loginview_logged_in_as = 2131165195;
        public static final int com_facebook_loginview_logged_in_using_facebook = 2131165196;
        public static final int com_facebook_send_button_text = 2131165197;
        public static final int com_facebook_share_button_text = 2131165198;
        public static final int com_facebook_tooltip_default = 2131165199;
        public static final int common_google_play_services_enable_button = 2131165200;
        public static final int common_google_play_services_enable_text = 2131165201;
        public static final int common_google_play_services_enable_title = 2131165202;
        public static final int common_google_play_services_install_button = 2131165203;
        public static final int common_google_play_services_install_text = 2131165204;
        public static final int common_google_play_services_install_title = 2131165205;
        public static final int common_google_play_services_notification_ticker = 2131165206;
        public static final int common_google_play_services_unknown_issue = 2131165207;
        public static final int common_google_play_services_unsupported_text = 2131165208;
        public static final int common_google_play_services_update_button = 2131165209;
        public static final int common_google_play_services_update_text = 2131165210;
        public static final int common_google_play_services_update_title = 2131165211;
        public static final int common_google_play_services_updating_text = 2131165212;
        public static final int common_google_play_services_wear_update_text = 2131165213;
        public static final int common_open_on_phone = 2131165214;
        public static final int common_signin_button_text = 2131165215;
        public static final int common_signin_button_text_long = 2131165216;
        public static final int content_desc_free_vs_premium_indicator = 2131165239;
        public static final int content_desc_gas_gauge_indicator = 2131165240;
        public static final int content_description_app_loading_image = 2131165241;
        public static final int content_description_title_image = 2131165242;
        public static final int default_web_client_id = 2131165243;
        public static final int dy_1PC_2_1RMB = 2131165244;
        public static final int dy_account = 2131165245;
        public static final int dy_account_bind_phone_number_can_not_recognize = 2131165246;
        public static final int dy_account_has_not_bind_phone = 2131165247;
        public static final int dy_account_place_holder = 2131165248;
        public static final int dy_account_registration = 2131165249;
        public static final int dy_account_safe = 2131165250;
        public static final int dy_alipay = 2131165251;
        public static final int dy_alipay_order_fail = 2131165252;
        public static final int dy_already_receive = 2131165253;
        public static final int dy_amount = 2131165254;
        public static final int dy_amount_should_pay = 2131165255;
        public static final int dy_amount_with_front_symbol = 2131165256;
        public static final int dy_app_exception = 2131165257;
        public static final int dy_back = 2131165258;
        public static final int dy_back_to_login = 2131165259;
        public static final int dy_bind_fail = 2131165260;
        public static final int dy_bind_pc_balance = 2131165261;
        public static final int dy_bind_platform_coin = 2131165262;
        public static final int dy_bind_success = 2131165263;
        public static final int dy_cancel = 2131165264;
        public static final int dy_charge_account = 2131165265;
        public static final int dy_charge_cancel = 2131165266;
        public static final int dy_charge_center = 2131165267;
        public static final int dy_charge_fail = 2131165268;
        public static final int dy_charge_number = 2131165269;
        public static final int dy_charge_record = 2131165270;
        public static final int dy_charge_success = 2131165271;
        public static final int dy_charge_time = 2131165272;
        public static final int dy_charge_way = 2131165273;
        public static final int dy_china_yuan = 2131165274;
        public static final int dy_click = 2131165275;
        public static final int dy_click_and_send = 2131165276;
        public static final int dy_commit = 2131165277;
        public static final int dy_confirm = 2131165278;
        public static final int dy_confirm_account = 2131165279;
        public static final int dy_confirm_new_password = 2131165280;
        public static final int dy_confirm_password = 2131165281;
        public static final int dy_congrate_security_phone_set_success = 2131165282;
        public static final int dy_contact_if_have_questions = 2131165283;
        public static final int dy_contact_num = 2131165284;
        public static final int dy_copy = 2131165285;
        public static final int dy_currency_symbol_cny = 2131165286;
        public static final int dy_did_not_login = 2131165287;
        public static final int dy_did_not_set = 2131165288;
        public static final int dy_eftime_place_holder = 2131165289;
        public static final int dy_fetch_vcode = 2131165290;
        public static final int dy_fetching_order = 2131165291;
        public static final int dy_finish = 2131165292;
        public static final int dy_finish_registration = 2131165293;
        public static final int dy_finish_verification = 2131165294;
        public static final int dy_forget_password = 2131165295;
        public static final int dy_forget_password_click_to_find = 2131165296;
        public static final int dy_game = 2131165297;
        public static final int dy_goods = 2131165298;
        public static final int dy_goods_name = 2131165299;
        public static final int dy_has_bind_phone = 2131165300;
        public static final int dy_identity_verification = 2131165301;
        public static final int dy_jubaoyun = 2131165302;
        public static final int dy_last_step = 2131165303;
        public static final int dy_load_more = 2131165304;
        public static final int dy_loading = 2131165305;
        public static final int dy_login_now = 2131165306;
        public static final int dy_logout = 2131165307;
        public static final int dy_make_sure = 2131165308;
        public static final int dy_mch = 2131165309;
        public static final int dy_mch_nike_name = 2131165310;
        public static final int dy_message_place_holder = 2131165311;
        public static final int dy_modify = 2131165312;
        public static final int dy_modify_password = 2131165313;
        public static final int dy_modify_password_fail = 2131165314;
        public static final int dy_modify_password_success = 2131165315;
        public static final int dy_name = 2131165316;
        public static final int dy_name_place_holder = 2131165317;
        public static final int dy_new_password = 2131165318;
        public static final int dy_new_password_can_not_be_null = 2131165319;
        public static final int dy_new_password_equal_old_password = 2131165320;
        public static final int dy_no_charge_record = 2131165321;
        public static final int dy_npassword_did_not_match_cpassword = 2131165322;
        public static final int dy_ordering_jubaoyun = 2131165323;
        public static final int dy_ordering_wechat = 2131165324;
        public static final int dy_origin_password = 2131165325;
        public static final int dy_origin_password_can_not_be_null = 2131165326;
        public static final int dy_origin_password_not_correct = 2131165327;
        public static final int dy_other = 2131165328;
        public static final int dy_pack = 2131165329;
        public static final int dy_pack_desc = 2131165330;
        public static final int dy_password_enter_not_correct = 2131165331;
        public static final int dy_password_format_not_correct = 2131165332;
        public static final int dy_pay_now = 2131165333;
        public static final int dy_pay_success = 2131165334;
        public static final int dy_pay_success_not_refresh = 2131165335;
        public static final int dy_pay_with_alipay = 2131165336;
        public static final int dy_pc_balance = 2131165337;
        public static final int dy_pc_charge = 2131165338;
        public static final int dy_pc_place_holder = 2131165339;
        public static final int dy_pc_safe_charge = 2131165340;
        public static final int dy_personal_center = 2131165341;
        public static final int dy_phone_num = 2131165342;
        public static final int dy_phone_vcode = 2131165343;
        public static final int dy_place_holder = 2131165344;
        public static final int dy_platform_coin = 2131165345;
        public static final int dy_platform_coin_number = 2131165346;
        public static final int dy_please_choose_pay_way = 2131165347;
        public static final int dy_please_enter_SMS_vcode = 2131165348;
        public static final int dy_please_enter_account = 2131165349;
        public static final int dy_please_enter_confirm_password = 2131165350;
        public static final int dy_please_enter_correct_phone_number = 2131165351;
        public static final int dy_please_enter_nickname = 2131165352;
        public static final int dy_please_enter_password = 2131165353;
        public static final int dy_please_enter_password_first = 2131165354;
        public static final int dy_please_enter_phone_number_first = 2131165355;
        public static final int dy_please_enter_username = 2131165356;
        public static final int dy_please_enter_vcode = 2131165357;
        public static final int dy_please_reenter_charge_number = 2131165358;
        public static final int dy_price_place_holder = 2131165359;
        public static final int dy_props_name = 2131165360;
        public static final int dy_pull_down_refresh = 2131165361;
        public static final int dy_pull_up_to_load = 2131165362;
        public static final int dy_quick_regist_with_phone = 2131165363;
        public static final int dy_read_already = 2131165364;
        public static final int dy_receive_pack = 2131165365;
        public static final int dy_regist_accepted_sprovision = 2131165366;
        public static final int dy_regist_with_normal_account = 2131165367;
        public static final int dy_regist_with_phone = 2131165368;
        public static final int dy_registration_license_agreement = 2131165369;
        public static final int dy_release_refresh = 2131165370;
        public static final int dy_remember_password = 2131165371;
        public static final int dy_reset_password = 2131165372;
        public static final int dy_reset_password_success = 2131165373;
        public static final int dy_return_to_platform = 2131165374;
        public static final int dy_safe_center = 2131165375;
        public static final int dy_safe_code = 2131165376;
        public static final int dy_safe_pay = 2131165377;
        public static final int dy_safe_verification = 2131165378;
        public static final int dy_security_phone = 2131165379;
        public static final int dy_send = 2131165380;
        public static final int dy_should_pay_pc_num = 2131165381;
        public static final int dy_switch_after_second = 2131165382;
        public static final int dy_switch_to_platform_coin_and_pay = 2131165383;
        public static final int dy_tag2 = 2131165384;
        public static final int dy_this_phone_can_find_back_password = 2131165385;
        public static final int dy_time = 2131165386;
        public static final int dy_tips = 2131165387;
        public static final int dy_tips_message = 2131165388;
        public static final int dy_trade_details = 2131165389;
        public static final int dy_trade_order_number = 2131165390;
        public static final int dy_trade_way = 2131165391;
        public static final int dy_two_account_not_match = 2131165392;
        public static final int dy_unbind_fail = 2131165393;
        public static final int dy_unbind_success = 2131165394;
        public static final int dy_update_pc_success = 2131165395;
        public static final int dy_user_login = 2131165396;
        public static final int dy_username = 2131165397;
        public static final int dy_vcode_enter_error = 2131165398;
        public static final int dy_vcode_send_success_please_check = 2131165399;
        public static final int dy_way = 2131165400;
        public static final int dy_wechat = 2131165401;
        public static final int dy_you_can_use = 2131165402;
        public static final int dy_your_account = 2131165403;
        public static final int dy_your_game_pack_code_is = 2131165404;
        public static final int fabric_key = 2131165405;
        public static final int facebook_app_id = 2131165406;
        public static final int facebook_scheme = 2131165407;
        public static final int firebase_database_url = 2131165408;
        public static final int gcm_defaultSenderId = 2131165409;
        public static final int google_api_key = 2131165410;
        public static final int google_app_id = 2131165411;
        public static final int google_billing_key = 2131165412;
        public static final int google_crash_reporting_api_key = 2131165413;
        public static final int google_server_client_id = 2131165414;
        public static final int google_storage_bucket = 2131165415;
        public static final int key_google_billing = 2131165416;
        public static final int key_sign_char = 2131165417;
        public static final int kit_name = 2131165418;
        public static final int label_connect = 2131165419;
        public static final int label_disconnect = 2131165420;
        public static final int library_sign = 2131165421;
        public static final int menu_settings = 2131165422;
        public static final int messag_notice_dy = 2131165423;
        public static final int message_access_permission_window_alter = 2131165424;
        public static final int message_account_name_dy = 2131165425;
        public static final int message_auth_code_dy = 2131165426;
        public static final int message_bind_email_dy = 2131165427;
        public static final int message_bind_email_first_dy = 2131165428;
        public static final int message_check_passowrd_inemail_dy = 2131165429;
        public static final int message_checkout_email_dy = 2131165430;
        public static final int message_conform_password_dy = 2131165431;
        public static final int message_could_sign_email_dy = 2131165432;
        public static final int message_dayu_game_dy = 2131165433;
        public static final int message_erro_email_or_password_dy = 2131165434;
        public static final int message_error_account_not_eixit_dy = 2131165435;
        public static final int message_error_auth_code = 2131165436;
        public static final int message_error_contact_customer_service = 2131165437;
        public static final int message_error_email_dy = 2131165438;
        public static final int message_error_email_exit_dy = 2131165439;
        public static final int message_error_illegal_email_dy = 2131165440;
        public static final int message_error_illegal_password_dy = 2131165441;
        public static final int message_error_input_empty = 2131165442;
        public static final int message_error_modify_nickname = 2131165443;
        public static final int message_error_old_password_dy = 2131165444;
        public static final int message_error_password_dy = 2131165445;
        public static final int message_error_password_empty_dy = 2131165446;
        public static final int message_error_please_sign_in_dy = 2131165447;
        public static final int message_error_read_procotol = 2131165448;
        public static final int message_error_reset_password_dy = 2131165449;
        public static final int message_error_send_authcode = 2131165450;
        public static final int message_error_send_email_dy = 2131165451;
        public static final int message_error_sign_in_dy = 2131165452;
        public static final int message_error_sign_up_dy = 2131165453;
        public static final int message_error_uncompleted_table = 2131165454;
        public static final int message_error_unknow_server_dy = 2131165455;
        public static final int message_error_user_banned_dy = 2131165456;
        public static final int message_error_user_inexist_dy = 2131165457;
        public static final int message_error_user_locked_dy = 2131165458;
        public static final int message_error_user_logout_dy = 2131165459;
        public static final int message_error_username_empty_dy = 2131165460;
        public static final int message_have_bound_email = 2131165461;
        public static final int message_input_nick_name_dy = 2131165462;
        public static final int message_install_wallet_notice_dy = 2131165463;
        public static final int message_loading = 2131165464;
        public static final int message_new_password_dy = 2131165465;
        public static final int message_notice_email_have_activated_dy = 2131165466;
        public static final int message_notice_verify_email_dy = 2131165467;
        public static final int message_origin_password_dy = 2131165468;
        public static final int message_please_sign_in_dy = 2131165469;
        public static final int message_ready_leave_dy = 2131165470;
        public static final int message_ready_sign_out_dy = 2131165471;
        public static final int message_submit_order_successfully = 2131165472;
        public static final int message_successful_reset_password = 2131165473;
        public static final int message_sure_sign_out = 2131165474;
        public static final int message_text_agree_with_dy = 2131165475;
        public static final int message_text_procotol = 2131165476;
        public static final int message_user_exist_dy = 2131165477;
        public static final int message_verify_code_dy = 2131165478;
        public static final int message_version_number = 2131165479;
        public static final int number_one = 2131165480;
        public static final int number_three = 2131165481;
        public static final int number_two = 2131165482;
        public static final int subscription_period_monthly = 2131165483;
        public static final int subscription_period_prompt = 2131165484;
        public static final int subscription_period_yearly = 2131165485;
        public static final int subscription_prompt_cancel = 2131165486;
        public static final int subscription_prompt_continue = 2131165487;
        public static final int subscription_resignup_prompt = 2131165488;
        public static final int subscription_update_prompt = 2131165489;
        public static final int text_bind_email_dy = 2131165490;
        public static final int text_code_dy = 2131165491;
        public static final int text_dialog_cancel_dy = 2131165492;
        public static final int text_dialog_confirm_dy = 2131165493;
        public static final int text_dialog_title_input_dy = 2131165494;
        public static final int text_email_dy = 2131165495;
        public static final int text_loading_dy = 2131165496;
        public static final int text_not_bind_status_dy = 2131165497;
        public static final int text_orderid = 2131165498;
        public static final int text_password_dy = 2131165499;
        public static final int text_reset_password_dy = 2131165500;
        public static final int text_safe_dy = 2131165501;
        public static final int text_sign_out_dy = 2131165502;
        public static final int text_title_account_dy = 2131165503;
        public static final int text_title_bind_email_dy = 2131165504;
        public static final int text_title_dayu_game_dy = 2131165505;
        public static final int text_title_forget_password_dy = 2131165506;
        public static final int text_title_installation_tips = 2131165507;
        public static final int text_title_reset_password_dy = 2131165508;
        public static final int text_title_sign_in_dy = 2131165509;
        public static final int text_title_sign_up_dy = 2131165510;
        public static final int text_title_upload_order = 2131165511;
        public static final int text_unsafe_dy = 2131165512;
        public static final int title_activity_main = 2131165513;
        public static final int messenger_send_button_text = 2131165217;
        public static final int tw__allow_btn_txt = 2131165218;
        public static final int tw__login_btn_txt = 2131165219;
        public static final int tw__not_now_btn_txt = 2131165220;
        public static final int tw__share_email_desc = 2131165221;
        public static final int tw__share_email_title = 2131165222;
    }


    public static final class style {

        public style() {}

        public static final int AppTheme = 2131427328;
        public static final int ChoosePayDialog = 2131427329;
        public static final int Dialog_bocop = 2131427330;
        public static final int EditText_App = 2131427331;
        public static final int EditText_App_Sign = 2131427332;
        public static final int MCCustomDialog = 2131427333;
        public static final int MCTipDialog = 2131427334;
        public static final int MessengerButton = 2131427335;
        public static final int MessengerButtonText = 2131427342;
        public static final int MessengerButtonText_Blue = 2131427343;
        public static final int MessengerButtonText_Blue_Large = 2131427344;
        public static final int MessengerButtonText_Blue_Small = 2131427345;
        public static final int MessengerButtonText_White = 2131427346;
        public static final int MessengerButtonText_White_Large = 2131427347;
        public static final int MessengerButtonText_White_Small = 2131427348;
        public static final int MessengerButton_Blue = 2131427336;
        public static final int MessengerButton_Blue_Large = 2131427337;
        public static final int MessengerButton_Blue_Small = 2131427338;
        public static final int MessengerButton_White = 2131427339;
        public static final int MessengerButton_White_Large = 2131427340;
        public static final int MessengerButton_White_Small = 2131427341;
        public static final int TextAppearence_App = 2131427349;
        public static final int TextAppearence_App_Remark = 2131427350;
        public static final int TextAppearence_App_Secondary = 2131427351;
        public static final int TextAppearence_App_Step = 2131427352;
        public static final int Theme_App_ImageView_Oversea = 2131427353;
        public static final int Theme_App_ImageView_SOCIAL_BUTTON = 2131427354;
        public static final int Widget_App_Button_Orange = 2131427355;
        public static final int Widget_App_Material_ProgressBar = 2131427356;
        public static final int com_facebook_button = 2131427357;
        public static final int com_facebook_button_like = 2131427358;
        public static final int com_facebook_button_send = 2131427359;
        public static final int com_facebook_button_share = 2131427360;
        public static final int com_facebook_loginview_default_style = 2131427361;
        public static final int com_facebook_loginview_silver_style = 2131427362;
        public static final int mc_tip_dialog = 2131427363;
        public static final int noAnimation = 2131427364;
        public static final int tooltip_bubble_text = 2131427365;
        public static final int tw__Button = 2131427366;
        public static final int tw__Button_Light = 2131427367;
        public static final int tw__ButtonBar = 2131427368;
        public static final int tw__Permission_Container = 2131427369;
        public static final int tw__Permission_Description = 2131427370;
        public static final int tw__Permission_Title = 2131427371;
    }


    public static final class styleable {

        public styleable() {}

        public static final int[] LoadingImageView = new int[] {
            2130771968, 
            2130771969, 
            2130771970};

        public static final int LoadingImageView_circleCrop = 2;
        public static final int LoadingImageView_imageAspectRatio = 1;
        public static final int LoadingImageView_imageAspectRatioAdjust = 0;

        public static final int[] RandomCodeView = new int[] {
            2130771971, 
            2130771972};

        public static final int RandomCodeView_codeCount = 1;
        public static final int RandomCodeView_textSize = 0;

        public static final int[] SignInButton = new int[] {
            2130771973, 
            2130771974, 
            2130771975};

        public static final int SignInButton_buttonSize = 0;
        public static final int SignInButton_colorScheme = 1;
        public static final int SignInButton_scopeUris = 2;

        public static final int[] com_facebook_like_view = new int[] {
            2130771976, 
            2130771977, 
            2130771978, 
            2130771979, 
            2130771980, 
            2130771981};

        public static final int com_facebook_like_view_com_facebook_auxiliary_view_position = 4;
        public static final int com_facebook_like_view_com_facebook_foreground_color = 0;
        public static final int com_facebook_like_view_com_facebook_horizontal_alignment = 5;
        public static final int com_facebook_like_view_com_facebook_object_id = 1;
        public static final int com_facebook_like_view_com_facebook_object_type = 2;
        public static final int com_facebook_like_view_com_facebook_style = 3;

        public static final int[] com_facebook_login_view = new int[] {
            2130771982, 
            2130771983, 
            2130771984, 
            2130771985};

        public static final int com_facebook_login_view_com_facebook_confirm_logout = 0;
        public static final int com_facebook_login_view_com_facebook_login_text = 1;
        public static final int com_facebook_login_view_com_facebook_logout_text = 2;
        public static final int com_facebook_login_view_com_facebook_tooltip_mode = 3;

        public static final int[] com_facebook_profile_picture_view = new int[] {
            2130771986, 
            2130771987};

        public static final int com_facebook_profile_picture_view_com_facebook_is_cropped = 1;
        public static final int com_facebook_profile_picture_view_com_facebook_preset_size = 0;

        public static final int[] tw__AspectRatioImageView = new int[] {
            2130771988, 
            2130771989};

        public static final int tw__AspectRatioImageView_tw__image_aspect_ratio = 0;
        public static final int tw__AspectRatioImageView_tw__image_dimension_to_adjust = 1;
    }

}
