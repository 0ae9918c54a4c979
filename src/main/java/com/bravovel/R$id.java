/*
 * Assigns an Android resource ID to each view identifier name: app package byte 0x7f, type byte
 * 0x09, then a 16-bit entry index. Constants are in character order of the name and the IDs rise
 * with that order, though the indices skip values in many places. Names that differ only by a
 * numeric suffix, by letter case or by an underscore each get their own ID, so code must use the
 * exact spelling a layout declares. All fields are constants that callers copy into their own
 * code, and the private constructor leaves the class as a namespace only.
 */
package com.bravovel;

public final class R$id {
    /**
     * account_acet has entry index 0x0044 (68), the lowest here. account_title_actv follows at 69,
     * since the two names first differ at 'a' against 't'.
     */
    public static final int account_acet = 0x7f090044;
    public static final int account_title_actv = 0x7f090045;
    public static final int add_actv = 0x7f09005e;
    public static final int add_new_actv = 0x7f09005f;
    public static final int add_sb = 0x7f090060;
    public static final int agree_sb = 0x7f090061;
    public static final int alaram_set_actv = 0x7f090062;
    public static final int alarm_aciv = 0x7f090063;
    public static final int alarm_actv = 0x7f090064;
    public static final int alarm_record_actv = 0x7f090065;
    public static final int alarm_value_actv = 0x7f090066;
    public static final int album_actv = 0x7f090069;
    public static final int area_code_actv = 0x7f090074;
    public static final int auto_actv = 0x7f09007c;
    public static final int auto_set_actv = 0x7f09007d;
    public static final int auto_tips_actv = 0x7f09007e;
    public static final int auto_title_actv = 0x7f09007f;
    /**
     * barrier is 0x008b while edit_barrier is 0x0132. Position depends on the whole name from its
     * first character, so a shared word does not put two IDs near each other.
     */
    public static final int barrier = 0x7f09008b;
    public static final int basic_params_actv = 0x7f09008d;
    public static final int begin_time_actv = 0x7f09008f;
    public static final int bind_sb = 0x7f090093;
    public static final int bit_layout = 0x7f090094;
    public static final int bottom_layout = 0x7f090099;
    public static final int camera_actv = 0x7f0900a6;
    public static final int cancel_actv = 0x7f0900a7;
    public static final int cancel_sb = 0x7f0900a9;
    public static final int captcha_wv = 0x7f0900aa;
    public static final int category_actv = 0x7f0900ac;
    public static final int category_tab_layout = 0x7f0900ad;
    /**
     * chart_title_1_actv, chart_title_2_actv and chart_title_3_actv take 0x00b7, 0x00b8 and
     * 0x00b9. They are adjacent only because no other name sorts between them, so refer to each
     * constant by name rather than adding 1 to the first.
     */
    public static final int chart_title_1_actv = 0x7f0900b7;
    public static final int chart_title_2_actv = 0x7f0900b8;
    public static final int chart_title_3_actv = 0x7f0900b9;
    public static final int chinese_actv = 0x7f0900bd;
    public static final int close_aciv = 0x7f0900c4;
    public static final int close_sb = 0x7f0900c5;
    public static final int code_acet = 0x7f0900c7;
    public static final int code_title_actv = 0x7f0900c8;
    public static final int company_name_acet = 0x7f0900cb;
    public static final int comsumable_rv = 0x7f0900cd;
    public static final int condition_actv = 0x7f0900ce;
    public static final int condition_title_actv = 0x7f0900cf;
    public static final int confirm_group = 0x7f0900d1;
    public static final int confirm_sb = 0x7f0900d2;
    public static final int consumable_actv = 0x7f0900d4;
    public static final int consumable_title_actv = 0x7f0900d5;
    public static final int contact_add_actv = 0x7f0900d6;
    public static final int content_actv = 0x7f0900da;
    public static final int content_layout = 0x7f0900db;
    public static final int control_actv = 0x7f0900df;
    public static final int control_layout = 0x7f0900e0;
    public static final int control_rv = 0x7f0900e1;
    public static final int control_title_actv = 0x7f0900e2;
    public static final int control_title_v = 0x7f0900e3;
    public static final int cover_aciv = 0x7f0900e8;
    public static final int cover_bottom_v = 0x7f0900e9;
    public static final int cover_layout = 0x7f0900ea;
    public static final int current_actv = 0x7f0900ed;
    public static final int current_time_actv = 0x7f0900ee;
    public static final int current_value_actv = 0x7f0900ef;
    public static final int cycle_actv = 0x7f0900f3;
    public static final int cycle_title_actv = 0x7f0900f4;
    public static final int data_actv = 0x7f0900f6;
    public static final int data_group = 0x7f0900f7;
    public static final int data_layout = 0x7f0900f8;
    public static final int data_rv = 0x7f0900f9;
    public static final int data_title_actv = 0x7f0900fa;
    public static final int date_actv = 0x7f0900fb;
    public static final int date_rv = 0x7f0900fd;
    public static final int date_time_wheel_layout = 0x7f0900fe;
    public static final int del_aciv = 0x7f090103;
    public static final int device_aciv = 0x7f09010b;
    public static final int device_actv = 0x7f09010c;
    public static final int device_name_actv = 0x7f09010d;
    public static final int device_state_actv = 0x7f09010e;
    public static final int disable_actv = 0x7f090119;
    /**
     * div_v, div_v_1 and div_v_2 are three separate IDs at 0x011b, 0x011c and 0x011d. The bare
     * div_v comes first because a name that is a prefix of another sorts ahead of it.
     */
    public static final int div_v = 0x7f09011b;
    public static final int div_v_1 = 0x7f09011c;
    public static final int div_v_2 = 0x7f09011d;
    /**
     * The dot_N_rtv names run from 0x011e to 0x0120, and dot_v follows at 0x0121 because the
     * digits sort below 'v'.
     */
    public static final int dot_1_rtv = 0x7f09011e;
    public static final int dot_2_rtv = 0x7f09011f;
    public static final int dot_3_rtv = 0x7f090120;
    public static final int dot_v = 0x7f090121;
    public static final int edit_barrier = 0x7f090132;
    public static final int empty_aciv = 0x7f090136;
    public static final int empty_actv = 0x7f090137;
    public static final int end_time_actv = 0x7f09013a;
    public static final int error_aciv = 0x7f09013d;
    public static final int error_actv = 0x7f09013e;
    public static final int exit_sb = 0x7f090141;
    public static final int flash_actv = 0x7f090152;
    public static final int forget_pwd_actv = 0x7f090157;
    public static final int frequency_actv = 0x7f09015a;
    public static final int frequency_title_actv = 0x7f09015b;
    public static final int get_code_actv = 0x7f09015f;
    public static final int has_data_bg_v = 0x7f09016a;
    public static final int head_title_actv = 0x7f09016b;
    public static final int header_layout = 0x7f09016d;
    /**
     * The ten history_ names form the unbroken run 0x0170 to 0x0179, from history_begin_time_actv
     * to history_view_more_actv. They sit apart from statics_begin_time_actv and
     * statics_end_time_actv at 0x031d and 0x031e.
     */
    public static final int history_begin_time_actv = 0x7f090170;
    public static final int history_end_time_actv = 0x7f090171;
    public static final int history_layout = 0x7f090172;
    public static final int history_record_layout = 0x7f090173;
    public static final int history_record_rv = 0x7f090174;
    public static final int history_rv = 0x7f090175;
    public static final int history_tab_layout = 0x7f090176;
    public static final int history_title_actv = 0x7f090177;
    public static final int history_to_actv = 0x7f090178;
    public static final int history_view_more_actv = 0x7f090179;
    public static final int icon_aciv = 0x7f090183;
    public static final int ignore_actv = 0x7f090188;
    public static final int know_sb = 0x7f0901a6;
    public static final int lang_actv = 0x7f0901a8;
    public static final int lang_title_actv = 0x7f0901a9;
    public static final int last_alarm_aciv = 0x7f0901aa;
    public static final int last_alarm_content_actv = 0x7f0901ab;
    public static final int last_alarm_layout = 0x7f0901ac;
    public static final int last_alarm_time_actv = 0x7f0901ad;
    public static final int last_life_actv = 0x7f0901ae;
    public static final int last_life_title_actv = 0x7f0901af;
    public static final int last_time_actv = 0x7f0901b0;
    public static final int last_time_title_actv = 0x7f0901b1;
    public static final int later_actv = 0x7f0901b2;
    public static final int life_actv = 0x7f0901b8;
    public static final int life_title_actv = 0x7f0901b9;
    public static final int line_chart = 0x7f0901bd;
    /**
     * The four load_more_ names occupy 0x01c3 to 0x01c6. load_more_loading_view comes last
     * because, where the names split, 'i' sorts after the underscore in load_more_load_.
     */
    public static final int load_more_load_complete_view = 0x7f0901c3;
    public static final int load_more_load_end_view = 0x7f0901c4;
    public static final int load_more_load_fail_view = 0x7f0901c5;
    public static final int load_more_loading_view = 0x7f0901c6;
    public static final int loading_progress = 0x7f0901c7;
    public static final int loading_text = 0x7f0901c8;
    public static final int log_actv = 0x7f0901ca;
    public static final int log_rv = 0x7f0901cb;
    public static final int login_code_title = 0x7f0901cc;
    public static final int login_sb = 0x7f0901cd;
    public static final int logo_aciv = 0x7f0901ce;
    public static final int logout_actv = 0x7f0901cf;
    public static final int lottie_view = 0x7f0901d1;
    public static final int manage_actv = 0x7f0901d3;
    public static final int manage_title_actv = 0x7f0901d4;
    public static final int manual_actv = 0x7f0901d5;
    public static final int manual_tips_actv = 0x7f0901d6;
    public static final int manual_title_actv = 0x7f0901d7;
    /**
     * mobile_acet is 0x01f5 while manual_title_actv just above is 0x01d7, so the 29 indices
     * between them belong to no constant in this class.
     */
    public static final int mobile_acet = 0x7f0901f5;
    public static final int mode_aciv = 0x7f0901f6;
    public static final int mode_title_actv = 0x7f0901f7;
    public static final int name_acet = 0x7f090218;
    public static final int name_actv = 0x7f090219;
    public static final int name_title_actv = 0x7f09021a;
    public static final int negative_sb = 0x7f090222;
    public static final int nested_scroll_view = 0x7f090223;
    public static final int nick_acet = 0x7f090227;
    public static final int nick_actv = 0x7f090228;
    public static final int nick_title_actv = 0x7f090229;
    public static final int no_aciv = 0x7f09022c;
    public static final int no_agree_sb = 0x7f09022d;
    public static final int no_data_aciv = 0x7f09022e;
    public static final int no_data_actv = 0x7f09022f;
    public static final int no_data_layout = 0x7f090230;
    public static final int no_project_group = 0x7f090231;
    public static final int no_project_layout = 0x7f090232;
    public static final int no_project_title_actv = 0x7f090233;
    public static final int normal_actv = 0x7f090236;
    public static final int number_actv = 0x7f09023b;
    public static final int number_title_actv = 0x7f09023c;
    public static final int ok_sb = 0x7f09023e;
    public static final int open_sb = 0x7f090241;
    public static final int order_aciv = 0x7f090242;
    public static final int other_actv_1 = 0x7f090243;
    public static final int other_actv_2 = 0x7f090244;
    public static final int other_title_actv = 0x7f090245;
    public static final int permission_actv = 0x7f090256;
    public static final int permission_title_actv = 0x7f090257;
    public static final int persian_actv = 0x7f090258;
    public static final int ph_v = 0x7f090259;
    public static final int phone_acet = 0x7f09025a;
    public static final int phone_actv = 0x7f09025b;
    public static final int phone_title_actv = 0x7f09025c;
    public static final int play_aciv = 0x7f090260;
    public static final int play_ctrl_layout = 0x7f090261;
    public static final int positive_sb = 0x7f090265;
    public static final int preview_view = 0x7f090268;
    public static final int privacy_policy_title_actv = 0x7f090269;
    public static final int progress_bar = 0x7f09026a;
    public static final int project_actv = 0x7f09026d;
    public static final int project_layout = 0x7f09026e;
    public static final int project_name_acet = 0x7f09026f;
    public static final int project_title_actv = 0x7f090270;
    /**
     * pwd_acet (0x0292) and pwd_acet_2 (0x0293) are distinct IDs, as are pwd_title_actv and
     * pwd_title_actv_2 at 0x0295 and 0x0296. Swapping a name with its _2 form points code at the
     * other view.
     */
    public static final int pwd_acet = 0x7f090292;
    public static final int pwd_acet_2 = 0x7f090293;
    public static final int pwd_actv = 0x7f090294;
    public static final int pwd_title_actv = 0x7f090295;
    public static final int pwd_title_actv_2 = 0x7f090296;
    public static final int realtime_data_v = 0x7f09029a;
    public static final int realtime_monitor_layout = 0x7f09029b;
    public static final int record_actv = 0x7f09029c;
    public static final int record_rv = 0x7f09029d;
    public static final int record_title_actv = 0x7f09029e;
    public static final int recycler_view = 0x7f0902a2;
    /**
     * refreshLayout (0x02a3) and refresh_layout (0x02a4) are separate identifiers, and uppercase
     * 'L' sorting before the underscore fixes their order. Code must use the spelling its layout
     * declares, or it refers to a different view.
     */
    public static final int refreshLayout = 0x7f0902a3;
    public static final int refresh_layout = 0x7f0902a4;
    public static final int reg_protocol_title_actv = 0x7f0902a5;
    public static final int remote_control_v = 0x7f0902a6;
    public static final int replacement_rv = 0x7f0902a9;
    public static final int role_actv = 0x7f0902b3;
    public static final int root_layout = 0x7f0902b4;
    public static final int save_actv = 0x7f0902b8;
    public static final int save_sb = 0x7f0902bb;
    public static final int scan_actv = 0x7f0902bf;
    public static final int scan_cancel_sb = 0x7f0902c0;
    public static final int scan_code_aciv = 0x7f0902c1;
    public static final int scan_group = 0x7f0902c2;
    public static final int scan_sb = 0x7f0902c3;
    public static final int scan_title_actv = 0x7f0902c4;
    public static final int screen_aciv = 0x7f0902c6;
    /**
     * security_code_acet jumps to 0x02e4 from screen_aciv at 0x02c6, another stretch of 29 unused
     * indices. The 330 constants here are spread over the 942 indices from 68 to 1009, so no ID
     * can be worked out from a constant's position.
     */
    public static final int security_code_acet = 0x7f0902e4;
    public static final int seek_group = 0x7f0902e5;
    public static final int select_aciv = 0x7f0902e6;
    public static final int send_code_actv = 0x7f0902ea;
    public static final int set_aciv = 0x7f0902eb;
    public static final int set_actv = 0x7f0902ec;
    public static final int set_rtv = 0x7f0902ed;
    public static final int sms_code_acet = 0x7f0902f8;
    public static final int sms_code_layout = 0x7f0902f9;
    public static final int state_actv = 0x7f090319;
    public static final int state_title_actv = 0x7f09031a;
    public static final int statics_begin_time_actv = 0x7f09031d;
    public static final int statics_end_time_actv = 0x7f09031e;
    public static final int statics_layout = 0x7f09031f;
    public static final int statics_rv = 0x7f090320;
    public static final int statics_title_actv = 0x7f090321;
    public static final int statics_to_actv = 0x7f090322;
    public static final int status_actv = 0x7f090323;
    public static final int status_title_actv = 0x7f090324;
    public static final int sub_device_actv = 0x7f090327;
    public static final int sub_title_actv = 0x7f090328;
    public static final int sure_actv = 0x7f09032c;
    public static final int sure_sb = 0x7f09032d;
    public static final int surface_view = 0x7f09032e;
    public static final int switch_aciv = 0x7f090330;
    public static final int switch_cb = 0x7f090331;
    public static final int sys_msg_title_actv = 0x7f090332;
    public static final int tab_intelligent_aciv = 0x7f090334;
    public static final int tab_intelligent_actv = 0x7f090335;
    public static final int tab_layout = 0x7f090336;
    public static final int tab_mine_aciv = 0x7f090337;
    public static final int tab_mine_actv = 0x7f090338;
    public static final int tag_aciv = 0x7f09033d;
    public static final int take_photo_actv = 0x7f090347;
    public static final int target_data_actv = 0x7f090348;
    public static final int target_operator_actv = 0x7f090349;
    public static final int target_state_actv = 0x7f09034a;
    public static final int target_value_acet = 0x7f09034b;
    public static final int text_actv = 0x7f090353;
    /**
     * The time_ names end with time_wheel_layout at 0x0364, and timing_rv follows at 0x0365,
     * because the underscore sorts below 'i'.
     */
    public static final int time_actv = 0x7f090360;
    public static final int time_cb = 0x7f090361;
    public static final int time_seekbar = 0x7f090362;
    public static final int time_title_actv = 0x7f090363;
    public static final int time_wheel_layout = 0x7f090364;
    public static final int timing_rv = 0x7f090365;
    public static final int timing_title_actv = 0x7f090366;
    public static final int tips_actv = 0x7f090367;
    /**
     * title_1_actv to title_3_actv take 0x036a to 0x036c. Plain title_actv follows at 0x036d
     * because the digits sort below 'a'.
     */
    public static final int title_1_actv = 0x7f09036a;
    public static final int title_2_actv = 0x7f09036b;
    public static final int title_3_actv = 0x7f09036c;
    public static final int title_actv = 0x7f09036d;
    public static final int to_actv = 0x7f09036f;
    /**
     * toolbar (0x0371) precedes its five toolbar_ variants, which take 0x0372 to 0x0376 in the
     * order center, div, layout, right, right_2.
     */
    public static final int toolbar = 0x7f090371;
    public static final int toolbar_center_actv = 0x7f090372;
    public static final int toolbar_div_v = 0x7f090373;
    public static final int toolbar_layout = 0x7f090374;
    public static final int toolbar_right_actv = 0x7f090375;
    public static final int toolbar_right_actv_2 = 0x7f090376;
    public static final int top_head_aciv = 0x7f090379;
    public static final int top_nick_actv = 0x7f09037a;
    public static final int total_time_actv = 0x7f09037b;
    public static final int trigger_rv = 0x7f090385;
    public static final int trigger_title_actv = 0x7f090386;
    /**
     * tv_prompt (0x038c) and tv_tab_title (0x038e) are the only tv_ names, and the skipped 0x038d
     * shows that indices need not be consecutive even within one prefix.
     */
    public static final int tv_prompt = 0x7f09038c;
    public static final int tv_tab_title = 0x7f09038e;
    public static final int type_actv = 0x7f090391;
    public static final int unit_actv = 0x7f090394;
    public static final int unread_v = 0x7f090396;
    public static final int unreg_actv = 0x7f090397;
    public static final int update_sb = 0x7f090399;
    public static final int user_policy_actv = 0x7f09039b;
    /**
     * value_1_actv to value_3_actv (0x03a1 to 0x03a3) come before value_acet (0x03a4) and
     * value_title_actv (0x03a5), by the same digit-before-letter rule.
     */
    public static final int value_1_actv = 0x7f0903a1;
    public static final int value_2_actv = 0x7f0903a2;
    public static final int value_3_actv = 0x7f0903a3;
    public static final int value_acet = 0x7f0903a4;
    public static final int value_title_actv = 0x7f0903a5;
    public static final int version_actv = 0x7f0903a6;
    public static final int view_actv = 0x7f0903a8;
    /**
     * viewfinder_view (0x03b1) follows view_sb (0x03ab) because the underscore in view_ sorts
     * below 'f'.
     */
    public static final int view_pager = 0x7f0903aa;
    public static final int view_sb = 0x7f0903ab;
    public static final int viewfinder_view = 0x7f0903b1;
    /**
     * The seven voice_talk_ names run without a gap from 0x03b4 to 0x03ba. voice_talk_no_group
     * sits after voice_talk_layout because 'l' sorts before 'n'.
     */
    public static final int voice_talk_aciv = 0x7f0903b4;
    public static final int voice_talk_bg = 0x7f0903b5;
    public static final int voice_talk_group = 0x7f0903b6;
    public static final int voice_talk_lav = 0x7f0903b7;
    public static final int voice_talk_layout = 0x7f0903b8;
    public static final int voice_talk_no_group = 0x7f0903b9;
    public static final int voice_talk_title_actv = 0x7f0903ba;
    public static final int vol_high_aciv = 0x7f0903bb;
    public static final int vol_low_aciv = 0x7f0903bc;
    public static final int vol_seekbar = 0x7f0903bd;
    public static final int web_view = 0x7f0903bf;
    public static final int weekly_aciv = 0x7f0903c0;
    public static final int weekly_layout = 0x7f0903c1;
    public static final int weekly_sub_title_actv = 0x7f0903c2;
    public static final int weekly_title_actv = 0x7f0903c3;
    /**
     * The wheel_picker_date_ names fill 0x03c5 to 0x03cb, and the wheel_picker_time_ names resume
     * at 0x03d7, leaving eleven indices that no constant here uses.
     */
    public static final int wheel_picker_date_day_label = 0x7f0903c5;
    public static final int wheel_picker_date_day_wheel = 0x7f0903c6;
    public static final int wheel_picker_date_month_label = 0x7f0903c7;
    public static final int wheel_picker_date_month_wheel = 0x7f0903c8;
    public static final int wheel_picker_date_wheel = 0x7f0903c9;
    public static final int wheel_picker_date_year_label = 0x7f0903ca;
    public static final int wheel_picker_date_year_wheel = 0x7f0903cb;
    public static final int wheel_picker_time_hour_label = 0x7f0903d7;
    public static final int wheel_picker_time_hour_wheel = 0x7f0903d8;
    public static final int wheel_picker_time_meridiem_wheel = 0x7f0903d9;
    public static final int wheel_picker_time_minute_label = 0x7f0903da;
    public static final int wheel_picker_time_minute_wheel = 0x7f0903db;
    public static final int wheel_picker_time_second_label = 0x7f0903dc;
    public static final int wheel_picker_time_second_wheel = 0x7f0903dd;
    public static final int wheel_picker_time_wheel = 0x7f0903de;
    public static final int word_acet = 0x7f0903e2;
    public static final int word_layout = 0x7f0903e3;
    public static final int word_unit_actv = 0x7f0903e4;
    /**
     * zoom_in_aciv (0x03f0, 1008) and zoom_out_aciv (0x03f1, 1009) carry the highest indices, so
     * this class spans entry indices 68 to 1009.
     */
    public static final int zoom_in_aciv = 0x7f0903f0;
    public static final int zoom_out_aciv = 0x7f0903f1;
    /**
     * No instances are needed, since callers read the constants statically. Because they are
     * compile-time constants, their values are fixed into each caller at build time.
     */
    private R$id() {}
}
