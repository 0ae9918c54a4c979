/*
 * Maps layout resource names to Android resource IDs with the prefix 0x7f0c, type byte 0x0c. Names
 * group by prefix (activity_, dialog_, fragment_, item_, popup_, view_) only because the list is
 * in character order, and the IDs rise with that order. The item_ and view_ runs skip no index but
 * other stretches do, so an ID is never derived from another.
 */
package com.bravovel;

public final class R$layout {
    /**
     * activity_admin_account_manage holds index 0x002d (45), the lowest here. The activity_ run
     * then climbs to activity_web_pdf at 0x0043 (67); 0x0033, between activity_camera_list and
     * activity_device_basic_params, is unused.
     */
    public static final int activity_admin_account_manage = 0x7f0c002d;
    public static final int activity_admin_set = 0x7f0c002e;
    public static final int activity_auto_trigger_set = 0x7f0c002f;
    public static final int activity_bind_phone = 0x7f0c0030;
    public static final int activity_camera = 0x7f0c0031;
    public static final int activity_camera_list = 0x7f0c0032;
    public static final int activity_device_basic_params = 0x7f0c0034;
    public static final int activity_device_detail = 0x7f0c0035;
    public static final int activity_full_web = 0x7f0c0036;
    public static final int activity_history_data = 0x7f0c0037;
    public static final int activity_login = 0x7f0c0038;
    public static final int activity_main = 0x7f0c0039;
    public static final int activity_modify_nick = 0x7f0c003a;
    public static final int activity_monitor_alarm = 0x7f0c003b;
    public static final int activity_my_base_refresh_list = 0x7f0c003c;
    public static final int activity_navigation_order = 0x7f0c003d;
    public static final int activity_scan_qrcode = 0x7f0c003e;
    public static final int activity_set_pwd = 0x7f0c003f;
    public static final int activity_show_status_manage = 0x7f0c0040;
    public static final int activity_sys_lang = 0x7f0c0041;
    public static final int activity_web = 0x7f0c0042;
    public static final int activity_web_pdf = 0x7f0c0043;
    /**
     * The dialog_ run starts at 0x0055, after activity_web_pdf at 0x0043. It has its own hole
     * between dialog_control_mode_tips (0x005b) and dialog_loading (0x0063).
     */
    public static final int dialog_alarm = 0x7f0c0055;
    public static final int dialog_alarm_other_proj = 0x7f0c0056;
    public static final int dialog_captcha = 0x7f0c0057;
    public static final int dialog_confirm = 0x7f0c0058;
    public static final int dialog_confirm_title = 0x7f0c0059;
    public static final int dialog_control_detail = 0x7f0c005a;
    public static final int dialog_control_mode_tips = 0x7f0c005b;
    /**
     * dialog_loading (0x7f0c0063) shares its name with R$raw.dialog_loading (0x7f100001). The type
     * bytes differ, so each constant only works where its own kind of resource is expected.
     */
    public static final int dialog_loading = 0x7f0c0063;
    public static final int dialog_ok = 0x7f0c0064;
    public static final int dialog_pick_image = 0x7f0c0065;
    public static final int dialog_privacy_policy = 0x7f0c0066;
    public static final int dialog_record_replacement = 0x7f0c0067;
    public static final int dialog_safety_verify = 0x7f0c0068;
    public static final int dialog_select_item = 0x7f0c0069;
    public static final int dialog_select_main_project = 0x7f0c006a;
    public static final int dialog_select_project = 0x7f0c006b;
    /**
     * dialog_select_time and dialog_select_time2 are separate layouts, at 0x006c and 0x006d.
     */
    public static final int dialog_select_time = 0x7f0c006c;
    public static final int dialog_select_time2 = 0x7f0c006d;
    public static final int dialog_set_project_info = 0x7f0c006e;
    public static final int dialog_sys_msg = 0x7f0c006f;
    public static final int dialog_unregister = 0x7f0c0070;
    public static final int dialog_update = 0x7f0c0071;
    /**
     * fragment_category at 0x0072 follows dialog_update at 0x0071 directly, so the dialog_ and
     * fragment_ runs meet without a gap.
     */
    public static final int fragment_category = 0x7f0c0072;
    public static final int fragment_consumables = 0x7f0c0073;
    public static final int fragment_control_data = 0x7f0c0074;
    public static final int fragment_intelligent = 0x7f0c0075;
    public static final int fragment_log = 0x7f0c0076;
    public static final int fragment_login_code = 0x7f0c0077;
    public static final int fragment_login_pwd = 0x7f0c0078;
    public static final int fragment_mine = 0x7f0c0079;
    public static final int fragment_monitor_alarm = 0x7f0c007a;
    public static final int fragment_my_base_list = 0x7f0c007b;
    public static final int fragment_my_base_refresh_list = 0x7f0c007c;
    public static final int fragment_overview = 0x7f0c007d;
    public static final int fragment_refresh_list_set = 0x7f0c007e;
    /**
     * The item_ names fill 0x007f to 0x009e with no skipped index: 32 layouts, from item_admin to
     * item_weekly.
     */
    public static final int item_admin = 0x7f0c007f;
    public static final int item_alarm_record = 0x7f0c0080;
    public static final int item_alarm_set = 0x7f0c0081;
    public static final int item_camera = 0x7f0c0082;
    public static final int item_condition_effect_set = 0x7f0c0083;
    public static final int item_condition_effect_simple = 0x7f0c0084;
    public static final int item_consumable = 0x7f0c0085;
    public static final int item_control = 0x7f0c0086;
    public static final int item_device = 0x7f0c0087;
    public static final int item_device_basic_params = 0x7f0c0088;
    public static final int item_history_data = 0x7f0c0089;
    public static final int item_log = 0x7f0c008a;
    public static final int item_log_date = 0x7f0c008b;
    public static final int item_log_date_section_header = 0x7f0c008c;
    public static final int item_monitor_record = 0x7f0c008d;
    public static final int item_monitor_record_grid = 0x7f0c008e;
    public static final int item_navigation_order = 0x7f0c008f;
    public static final int item_overview_data = 0x7f0c0090;
    public static final int item_project = 0x7f0c0091;
    public static final int item_realtime_data = 0x7f0c0092;
    public static final int item_replacement_record = 0x7f0c0093;
    public static final int item_select_main_project = 0x7f0c0094;
    public static final int item_show_status_manage = 0x7f0c0095;
    public static final int item_single_select_grid = 0x7f0c0096;
    public static final int item_single_select_list = 0x7f0c0097;
    public static final int item_statics_data = 0x7f0c0098;
    public static final int item_statics_data_show_manage = 0x7f0c0099;
    public static final int item_sub_device_select = 0x7f0c009a;
    public static final int item_sys_msg = 0x7f0c009b;
    public static final int item_timing_effect_set = 0x7f0c009c;
    public static final int item_timing_effect_simple = 0x7f0c009d;
    public static final int item_weekly = 0x7f0c009e;
    /**
     * popup_sub_device_select jumps to 0x00e6 from item_weekly at 0x009e, leaving 71 indices that
     * no constant here uses.
     */
    public static final int popup_sub_device_select = 0x7f0c00e6;
    /**
     * The view_ names run without a gap from 0x00f3 to 0x0105: 19 layouts, ending with
     * view_wheel_picker_time.
     */
    public static final int view_add_footer = 0x7f0c00f3;
    public static final int view_consumable_bg = 0x7f0c00f4;
    public static final int view_empty = 0x7f0c00f5;
    public static final int view_empty2 = 0x7f0c00f6;
    public static final int view_empty_small = 0x7f0c00f7;
    public static final int view_empty_sys_msg = 0x7f0c00f8;
    public static final int view_error = 0x7f0c00f9;
    public static final int view_history_data_footer = 0x7f0c00fa;
    public static final int view_history_data_header = 0x7f0c00fb;
    public static final int view_load_more = 0x7f0c00fc;
    public static final int view_loading = 0x7f0c00fd;
    public static final int view_realtime_data = 0x7f0c00fe;
    public static final int view_replacement_record_header = 0x7f0c00ff;
    public static final int view_tab_item = 0x7f0c0100;
    public static final int view_toolbar = 0x7f0c0101;
    public static final int view_water_quality_marker = 0x7f0c0102;
    public static final int view_wheel_picker_date = 0x7f0c0103;
    /**
     * view_wheel_picker_datime (0x0104) sits between the _date and _time variants. 'datime' sorts
     * after 'date' ('e' below 'i') and before 'time'.
     */
    public static final int view_wheel_picker_datime = 0x7f0c0104;
    public static final int view_wheel_picker_time = 0x7f0c0105;
    /**
     * Private constructor; all members are compile-time constants that callers embed when they are
     * built.
     */
    private R$layout() {}
}
