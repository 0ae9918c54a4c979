/*
 * Maps string resource names to Android resource IDs with the prefix 0x7f11, type byte 0x11, so
 * code refers to text by constant rather than by literal. Entries follow the character order of
 * the name and the IDs rise with it, from account at 0x001b (27) to year at 0x01c1 (449), with
 * holes in several places. Names that differ only by a suffix such as _2, _s, 2 or a trailing
 * underscore are separate strings with their own IDs. All fields are compile-time constants, and
 * the class cannot be instantiated.
 */
package com.bravovel;

public final class R$string {
    /**
     * account holds 0x001b (27), the lowest index here. account_pwd and its two longer variants
     * follow at 28 to 30, because a name sorts before longer names that begin with it.
     */
    public static final int account = 0x7f11001b;
    public static final int account_pwd = 0x7f11001c;
    public static final int account_pwd_input_error = 0x7f11001d;
    public static final int account_pwd_login = 0x7f11001e;
    public static final int add = 0x7f11001f;
    public static final int add_admin = 0x7f110020;
    public static final int add_new_project = 0x7f110021;
    public static final int admin_account_manage = 0x7f110022;
    public static final int admin_set = 0x7f110023;
    public static final int after_rpl_flow_life = 0x7f110024;
    /**
     * after_second_resend_s (0x0025) and after_seconds_resend_s (0x0026) are two distinct strings,
     * ordered by '_' sorting below 's'.
     */
    public static final int after_second_resend_s = 0x7f110025;
    public static final int after_seconds_resend_s = 0x7f110026;
    public static final int agree = 0x7f110027;
    public static final int agree_auth = 0x7f110028;
    public static final int alarm = 0x7f110029;
    public static final int alarm_record = 0x7f11002a;
    public static final int album = 0x7f11002b;
    /**
     * app_exit jumps to 0x002d from album at 0x002b, so 0x002c belongs to no constant here.
     */
    public static final int app_exit = 0x7f11002d;
    public static final int app_name = 0x7f11002e;
    public static final int app_update = 0x7f11002f;
    public static final int auto = 0x7f110031;
    public static final int auto_control = 0x7f110032;
    public static final int auto_control_tips = 0x7f110033;
    public static final int auto_trigger_set = 0x7f110034;
    public static final int auto_trigger_set_s = 0x7f110035;
    public static final int basic_data_no_null = 0x7f110036;
    public static final int begin_download = 0x7f110037;
    public static final int bind = 0x7f110038;
    public static final int camera_for_function_use = 0x7f110044;
    public static final int camera_monitor = 0x7f110045;
    public static final int camera_permission = 0x7f110046;
    public static final int cancel = 0x7f110047;
    public static final int change_head = 0x7f110048;
    public static final int click_login_is_agree = 0x7f11004d;
    public static final int click_to_talk = 0x7f11004e;
    /**
     * close (0x004f), close_2 (0x0050) and close_flash (0x0051) are three separate strings;
     * close_2 precedes close_flash because '2' sorts below 'f'. open, open_2 and open_flash follow
     * the same pattern at 0x0117 to 0x0119.
     */
    public static final int close = 0x7f11004f;
    public static final int close_2 = 0x7f110050;
    public static final int close_flash = 0x7f110051;
    public static final int code_null = 0x7f110052;
    public static final int confirm_pwd = 0x7f110053;
    public static final int confirm_pwd_again = 0x7f110054;
    public static final int confirm_record = 0x7f110055;
    public static final int confirm_to_switch_control_mode = 0x7f110056;
    public static final int consumable = 0x7f110057;
    public static final int consumable_name = 0x7f110058;
    public static final int consumable_state = 0x7f110059;
    public static final int control = 0x7f11005a;
    public static final int control_data = 0x7f11005b;
    public static final int control_mode = 0x7f11005c;
    public static final int current_mode_is_auto = 0x7f11005d;
    public static final int cycle = 0x7f11005e;
    public static final int cycle_s = 0x7f11005f;
    public static final int date_select = 0x7f110060;
    public static final int day = 0x7f110061;
    public static final int default_t = 0x7f110062;
    public static final int device_basic_params = 0x7f110063;
    public static final int device_offline = 0x7f110064;
    public static final int disable = 0x7f110065;
    public static final int discover_new_version = 0x7f110066;
    public static final int download_done_and_check = 0x7f110067;
    public static final int download_done_click_install = 0x7f110068;
    public static final int download_failed = 0x7f110069;
    public static final int downloading = 0x7f11006a;
    public static final int effect_time = 0x7f11006b;
    public static final int end_time_should_bigger_than_begin_time = 0x7f11006c;
    public static final int enter_control_system = 0x7f11006d;
    /**
     * everyday is 0x0070 while enter_control_system just above is 0x006d, leaving 0x006e and
     * 0x006f unused here.
     */
    public static final int everyday = 0x7f110070;
    public static final int exit = 0x7f110071;
    public static final int flow_life = 0x7f110075;
    public static final int forget_pwd = 0x7f110076;
    public static final int frequency = 0x7f110077;
    public static final int get = 0x7f110079;
    public static final int get_iamge_for_function_use = 0x7f11007a;
    public static final int get_vcode = 0x7f11007b;
    public static final int giveup_modify = 0x7f11007c;
    public static final int head = 0x7f11007d;
    public static final int history_data = 0x7f11007f;
    public static final int history_video = 0x7f110080;
    public static final int hour = 0x7f110081;
    public static final int ignore = 0x7f110083;
    public static final int image_permission = 0x7f110084;
    public static final int input_alarm_name = 0x7f110085;
    public static final int input_name = 0x7f110086;
    public static final int input_nick = 0x7f110087;
    public static final int input_sms_code = 0x7f110088;
    public static final int input_target_value = 0x7f110089;
    public static final int intelligent = 0x7f11008a;
    public static final int knew = 0x7f110090;
    public static final int last_life = 0x7f110091;
    public static final int last_replace_time = 0x7f110092;
    public static final int last_weekly_is_generated = 0x7f110093;
    public static final int later = 0x7f110094;
    /**
     * log, login, logout and long_press_to_order take 0x0095 to 0x0098 in that order. The bare
     * name sorts first, 'i' sorts below 'o', and 'g' sorts below 'n'.
     */
    public static final int log = 0x7f110095;
    public static final int login = 0x7f110096;
    public static final int logout = 0x7f110097;
    public static final int long_press_to_order = 0x7f110098;
    /**
     * main_s jumps to 0x00a4 from long_press_to_order at 0x0098, leaving 11 unused indices.
     */
    public static final int main_s = 0x7f1100a4;
    public static final int manage = 0x7f1100a5;
    public static final int manual = 0x7f1100a6;
    public static final int manual_control = 0x7f1100a7;
    public static final int manual_control_tips = 0x7f1100a8;
    /**
     * mine jumps to 0x00bf from manual_control_tips at 0x00a8, leaving 22 indices with no constant
     * here.
     */
    public static final int mine = 0x7f1100bf;
    public static final int minute = 0x7f1100c0;
    public static final int modify = 0x7f1100c1;
    public static final int modify_data_no_save = 0x7f1100c2;
    public static final int modify_nick = 0x7f1100c3;
    public static final int modify_pwd = 0x7f1100c4;
    public static final int monitor_alarm = 0x7f1100c5;
    public static final int month = 0x7f1100c6;
    /**
     * name at 0x0106 follows month at 0x00c6. The 63 indices in between have no constant in this
     * class, the widest hole in the list.
     */
    public static final int name = 0x7f110106;
    /**
     * name2 (0x0107) comes before name_no_null (0x0108) because '2' sorts below the underscore.
     */
    public static final int name2 = 0x7f110107;
    public static final int name_no_null = 0x7f110108;
    public static final int navigation_order_adjust = 0x7f110109;
    public static final int network_error = 0x7f11010a;
    public static final int nick = 0x7f11010b;
    /**
     * nick_no_max_than_10 (0x010c) precedes nick_null (0x010d) because 'o' sorts below 'u'.
     */
    public static final int nick_no_max_than_10 = 0x7f11010c;
    public static final int nick_null = 0x7f11010d;
    public static final int no_agree = 0x7f11010e;
    public static final int no_data = 0x7f11010f;
    public static final int no_proj_yet = 0x7f110110;
    public static final int no_sys_msg = 0x7f110111;
    public static final int no_wechat_client = 0x7f110112;
    public static final int normal = 0x7f110113;
    public static final int number = 0x7f110114;
    public static final int ok = 0x7f110115;
    public static final int only_one = 0x7f110116;
    public static final int open = 0x7f110117;
    public static final int open_2 = 0x7f110118;
    public static final int open_flash = 0x7f110119;
    public static final int operation = 0x7f11011a;
    public static final int other_login_type = 0x7f11011b;
    public static final int permission = 0x7f110121;
    public static final int permission_auth_fail = 0x7f110122;
    public static final int permission_auth_fail_forever = 0x7f110123;
    public static final int permission_s = 0x7f110124;
    public static final int persian = 0x7f110125;
    public static final int personal_center = 0x7f110126;
    public static final int phone_login = 0x7f110127;
    public static final int phone_num = 0x7f110128;
    public static final int phone_num_code_login = 0x7f110129;
    public static final int phone_num_format_error = 0x7f11012a;
    public static final int phone_num_null = 0x7f11012b;
    /**
     * The 17 plz_ names form an unbroken run from 0x012c to 0x013c, from plz_be_admin_first to
     * plz_select_main_project.
     */
    public static final int plz_be_admin_first = 0x7f11012c;
    public static final int plz_bind_phone_num = 0x7f11012d;
    public static final int plz_contact_admin = 0x7f11012e;
    public static final int plz_contact_admin_to_add = 0x7f11012f;
    public static final int plz_contact_manager_to_add_proj = 0x7f110130;
    public static final int plz_force_device_qrcode = 0x7f110131;
    public static final int plz_input = 0x7f110132;
    public static final int plz_input_account = 0x7f110133;
    public static final int plz_input_company_name = 0x7f110134;
    public static final int plz_input_phone_num = 0x7f110135;
    public static final int plz_input_phone_vcode = 0x7f110136;
    public static final int plz_input_project_name = 0x7f110137;
    public static final int plz_input_pwd = 0x7f110138;
    public static final int plz_input_security_code = 0x7f110139;
    public static final int plz_input_valid_time = 0x7f11013a;
    public static final int plz_scan_replacement_qrcode = 0x7f11013b;
    public static final int plz_select_main_project = 0x7f11013c;
    public static final int privacy_policy = 0x7f11013d;
    public static final int privacy_policy_content = 0x7f11013e;
    public static final int privacy_policy_statement = 0x7f11013f;
    public static final int project = 0x7f110140;
    public static final int pwd = 0x7f110141;
    public static final int pwd_format_error = 0x7f110142;
    public static final int pwd_not_equal = 0x7f110143;
    public static final int pwd_null = 0x7f110144;
    public static final int pwd_rules = 0x7f110145;
    public static final int realtime_data = 0x7f110146;
    public static final int realtime_monitor = 0x7f110147;
    public static final int record = 0x7f110148;
    public static final int record_replacement = 0x7f110149;
    /**
     * The trailing underscore is part of the name record_time_, as it is of replacement_life_ and
     * replacement_number_. Each must be written with it to resolve.
     */
    public static final int record_time_ = 0x7f11014a;
    public static final int reg_protocol = 0x7f11014b;
    public static final int replacement_life_ = 0x7f11014c;
    public static final int replacement_number_ = 0x7f11014d;
    public static final int replacement_record = 0x7f11014e;
    public static final int replacement_s = 0x7f11014f;
    public static final int replacement_time = 0x7f110150;
    public static final int save = 0x7f110151;
    public static final int save_and_back = 0x7f110152;
    public static final int scan_code_record = 0x7f110154;
    public static final int scan_code_to_add_device = 0x7f110155;
    public static final int scan_failed_tip = 0x7f110156;
    public static final int scan_for_function_use = 0x7f110157;
    /**
     * second (0x015c) and second_s (0x015d) are separate strings, as are time, time_s and
     * time_select at 0x0198 to 0x019a.
     */
    public static final int second = 0x7f11015c;
    public static final int second_s = 0x7f11015d;
    public static final int security_code = 0x7f11015e;
    public static final int security_verification = 0x7f11015f;
    public static final int select_basic_data = 0x7f110160;
    public static final int select_time = 0x7f110161;
    public static final int send_code = 0x7f110162;
    public static final int set = 0x7f110163;
    public static final int set_project_info = 0x7f110164;
    public static final int set_pwd = 0x7f110165;
    public static final int set_value = 0x7f110166;
    public static final int share = 0x7f110167;
    public static final int show_status_manage_s = 0x7f110168;
    public static final int simple_chinese = 0x7f11016b;
    public static final int single_line_input = 0x7f11016c;
    public static final int sms_verification = 0x7f11016d;
    /**
     * state_s jumps to 0x017f from sms_verification at 0x016d, leaving 17 indices with no constant
     * here.
     */
    public static final int state_s = 0x7f11017f;
    public static final int state_value = 0x7f110180;
    public static final int statics_data = 0x7f110181;
    public static final int statics_data_show_manage = 0x7f110182;
    /**
     * status (0x0183) and status_ (0x0184) are different strings that differ only by the trailing
     * underscore.
     */
    public static final int status = 0x7f110183;
    public static final int status_ = 0x7f110184;
    public static final int storage_permission = 0x7f110186;
    public static final int sub_project_need_main_project = 0x7f110187;
    public static final int sub_project_need_to_be_admin_first = 0x7f110188;
    public static final int sub_s = 0x7f110189;
    public static final int success = 0x7f11018a;
    public static final int sure = 0x7f11018b;
    public static final int switch_project = 0x7f11018c;
    public static final int symbol = 0x7f11018d;
    public static final int sys_lang = 0x7f11018e;
    public static final int sys_msg = 0x7f11018f;
    public static final int sys_notice = 0x7f110190;
    public static final int take_photo = 0x7f110191;
    public static final int target_data = 0x7f110192;
    public static final int target_data_no_null = 0x7f110193;
    public static final int target_state = 0x7f110194;
    public static final int target_time_no_null = 0x7f110195;
    public static final int target_value = 0x7f110196;
    public static final int target_value_no_null = 0x7f110197;
    public static final int time = 0x7f110198;
    public static final int time_s = 0x7f110199;
    public static final int time_select = 0x7f11019a;
    public static final int timing_take_effect = 0x7f11019b;
    public static final int to = 0x7f11019c;
    public static final int today = 0x7f11019d;
    /**
     * trigger_condition (0x019e) and trigger_conditions_s (0x019f) are different strings, not one
     * string in two forms.
     */
    public static final int trigger_condition = 0x7f11019e;
    public static final int trigger_conditions_s = 0x7f11019f;
    public static final int trigger_take_effect = 0x7f1101a0;
    public static final int unit = 0x7f1101a1;
    public static final int unreg_tips = 0x7f1101a2;
    public static final int unregister_account = 0x7f1101a3;
    public static final int update_content = 0x7f1101a4;
    public static final int update_right_now = 0x7f1101a5;
    public static final int valid_time = 0x7f1101a6;
    public static final int value_null = 0x7f1101a7;
    public static final int verify_code = 0x7f1101a8;
    public static final int verify_failed = 0x7f1101a9;
    public static final int view = 0x7f1101aa;
    public static final int view_more = 0x7f1101ab;
    public static final int view_now = 0x7f1101ac;
    public static final int voice_for_function_use = 0x7f1101ad;
    public static final int voice_permission = 0x7f1101ae;
    /**
     * voice_talk here is 0x7f1101af, while R$raw.voice_talk is 0x7f100004. The type byte differs,
     * so the shared name does not make them interchangeable.
     */
    public static final int voice_talk = 0x7f1101af;
    public static final int warn_for_to_auto_mode = 0x7f1101b0;
    public static final int warn_for_to_manual_mode = 0x7f1101b1;
    public static final int water_quality_conductivity = 0x7f1101b2;
    public static final int wechat_login = 0x7f1101b3;
    public static final int wechat_login_success = 0x7f1101b4;
    public static final int weekly = 0x7f1101b5;
    /**
     * The five xty_ names run from 0x01bc to 0x01c0. They follow weekly at 0x01b5, after six
     * unused indices.
     */
    public static final int xty_app_policy = 0x7f1101bc;
    public static final int xty_need_permission = 0x7f1101bd;
    public static final int xty_privacy_policy = 0x7f1101be;
    public static final int xty_reg_protocol = 0x7f1101bf;
    public static final int xty_weekly = 0x7f1101c0;
    /**
     * year at 0x01c1 (449) is the highest index. The class has 261 constants spread over the 423
     * indices from 27 to 449.
     */
    public static final int year = 0x7f1101c1;
    /**
     * The private constructor blocks instantiation. Callers embed each constant's value when they
     * are built, so a changed ID needs every user to be rebuilt.
     */
    private R$string() {}
}
