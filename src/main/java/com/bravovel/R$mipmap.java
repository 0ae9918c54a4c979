/*
 * Maps mipmap resource names to Android resource IDs with the prefix 0x7f0e, type byte 0x0e, in
 * character order of the name. Indices start at 0 and run up to 0x0050, skipping only index 8.
 */
package com.bravovel;

public final class R$mipmap {
    /**
     * banner_jrgkxt holds index 0 (0x7f0e0000). The run is unbroken through bg_sjk at 7, and
     * ic_launcher resumes at 9.
     */
    public static final int banner_jrgkxt = 0x7f0e0000;
    public static final int banner_sbcs = 0x7f0e0001;
    public static final int banner_sbcs_light = 0x7f0e0002;
    public static final int banner_sxjk = 0x7f0e0003;
    public static final int banner_sxt = 0x7f0e0004;
    public static final int bg = 0x7f0e0005;
    public static final int bg_sj = 0x7f0e0006;
    public static final int bg_sjk = 0x7f0e0007;
    /**
     * ic_launcher (0x0009) and ic_launcher_round (0x000a) are separate IDs; the shorter name sorts
     * first.
     */
    public static final int ic_launcher = 0x7f0e0009;
    public static final int ic_launcher_round = 0x7f0e000a;
    /**
     * From icon_add_blue at 0x000b the indices run without a gap to pic_xtyzb at 0x0050, 70
     * constants. Within that stretch, an ID's index equals 11 plus the constant's position counted
     * from icon_add_blue.
     */
    public static final int icon_add_blue = 0x7f0e000b;
    public static final int icon_alarm_ds = 0x7f0e000c;
    public static final int icon_alarm_red = 0x7f0e000d;
    public static final int icon_alarm_white = 0x7f0e000e;
    public static final int icon_back = 0x7f0e000f;
    public static final int icon_bank_left_dack = 0x7f0e0010;
    public static final int icon_calendar_dack = 0x7f0e0011;
    public static final int icon_checkbox_no = 0x7f0e0012;
    public static final int icon_checkbox_yes = 0x7f0e0013;
    public static final int icon_cz_off = 0x7f0e0014;
    /**
     * icon_cz_open (0x0015) and icon_cz_oppen (0x0016) are two distinct constants, and code must
     * use the exact spelling of the image it means.
     */
    public static final int icon_cz_open = 0x7f0e0015;
    public static final int icon_cz_oppen = 0x7f0e0016;
    public static final int icon_daynight = 0x7f0e0017;
    public static final int icon_del_dack = 0x7f0e0018;
    public static final int icon_download_dack = 0x7f0e0019;
    public static final int icon_eye_no_dack = 0x7f0e001a;
    public static final int icon_eye_yes_dack = 0x7f0e001b;
    public static final int icon_fd_dack = 0x7f0e001c;
    public static final int icon_hp = 0x7f0e001d;
    public static final int icon_input_del_light = 0x7f0e001e;
    public static final int icon_jkaj_up_dack = 0x7f0e001f;
    public static final int icon_jump_gray = 0x7f0e0020;
    public static final int icon_login_iphone = 0x7f0e0021;
    public static final int icon_login_password = 0x7f0e0022;
    public static final int icon_login_weixin = 0x7f0e0023;
    public static final int icon_lslx_blue = 0x7f0e0024;
    public static final int icon_lslx_gray = 0x7f0e0025;
    public static final int icon_lslx_play = 0x7f0e0026;
    public static final int icon_message = 0x7f0e0027;
    public static final int icon_no = 0x7f0e0028;
    public static final int icon_nodata = 0x7f0e0029;
    public static final int icon_nonews_white = 0x7f0e002a;
    public static final int icon_play = 0x7f0e002b;
    public static final int icon_play_stop = 0x7f0e002c;
    public static final int icon_pop_del_dack = 0x7f0e002d;
    public static final int icon_pulldown_dack = 0x7f0e002e;
    public static final int icon_pulldown_white = 0x7f0e002f;
    public static final int icon_pullup_dack = 0x7f0e0030;
    public static final int icon_scan = 0x7f0e0031;
    public static final int icon_set_dack = 0x7f0e0032;
    public static final int icon_share_dack = 0x7f0e0033;
    public static final int icon_ssjk_blue = 0x7f0e0034;
    public static final int icon_ssjk_gray = 0x7f0e0035;
    public static final int icon_sweep_dack = 0x7f0e0036;
    public static final int icon_switch_gray = 0x7f0e0037;
    /**
     * icon_switch_off (0x0038) precedes icon_switch_oppen (0x0039) because, after the shared 'o',
     * 'f' sorts below 'p'.
     */
    public static final int icon_switch_off = 0x7f0e0038;
    public static final int icon_switch_oppen = 0x7f0e0039;
    public static final int icon_switch_yes = 0x7f0e003a;
    public static final int icon_sx_dack = 0x7f0e003b;
    public static final int icon_tabbar_mine = 0x7f0e003c;
    public static final int icon_tabbar_mine_blue = 0x7f0e003d;
    public static final int icon_tabbar_zn = 0x7f0e003e;
    public static final int icon_tabbar_zn_blue = 0x7f0e003f;
    public static final int icon_td_dack = 0x7f0e0040;
    public static final int icon_td_white = 0x7f0e0041;
    public static final int icon_time = 0x7f0e0042;
    public static final int icon_volume_high = 0x7f0e0043;
    public static final int icon_volume_low = 0x7f0e0044;
    public static final int icon_yydj_blue = 0x7f0e0045;
    public static final int icon_yydj_gray = 0x7f0e0046;
    public static final int icon_yydj_white = 0x7f0e0047;
    /**
     * jieshi at 0x0048 sits after the last icon_ name (icon_yydj_white, 0x0047) and before
     * login_logo_xty at 0x0049, purely by character order.
     */
    public static final int jieshi = 0x7f0e0048;
    public static final int login_logo_xty = 0x7f0e0049;
    public static final int pic_alarm = 0x7f0e004a;
    public static final int pic_jk = 0x7f0e004b;
    public static final int pic_ljjs = 0x7f0e004c;
    public static final int pic_ljydl = 0x7f0e004d;
    public static final int pic_spyglass = 0x7f0e004e;
    public static final int pic_sssj = 0x7f0e004f;
    public static final int pic_xtyzb = 0x7f0e0050;
    /**
     * The private constructor means the class exists only to hold the static constants.
     */
    private R$mipmap() {}
}
