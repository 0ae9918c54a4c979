/*
 * Maps drawable resource names to Android resource IDs with the prefix 0x7f08, type byte 0x08
 * under app package 0x7f. Entries are in name order with rising IDs, but the low 16 bits skip
 * values; for example they jump from 0x0078 to 0x0085 between alram_item_normal_bg and chart_bg.
 */
package com.bravovel;

public final class R$drawable {
    public static final int alram_item_new_bg = 0x7f080077;
    public static final int alram_item_normal_bg = 0x7f080078;
    public static final int chart_bg = 0x7f080085;
    public static final int chart_demo_line = 0x7f080086;
    public static final int chart_demo_line_2 = 0x7f080087;
    public static final int chart_demo_line_3 = 0x7f080088;
    public static final int date_bg = 0x7f080089;
    public static final int edit_bg = 0x7f08008f;
    public static final int edit_bg2 = 0x7f080090;
    public static final int edit_bg3 = 0x7f080091;
    public static final int gradient_header_bg = 0x7f080092;
    public static final int gradient_scan_line = 0x7f080093;
    /**
     * intelligent_bg here (0x7f0800a4) and R$color.intelligent_bg (0x7f060082) share a name but
     * not a type byte. Neither can be passed where the other kind of resource is expected.
     */
    public static final int intelligent_bg = 0x7f0800a4;
    public static final int log_dot = 0x7f0800b3;
    public static final int overview_data_bg = 0x7f0800fb;
    public static final int progress_bg = 0x7f0800fc;
    public static final int pull_btn = 0x7f0800fd;
    public static final int realtime_data_bg = 0x7f0800fe;
    public static final int red_dot = 0x7f0800ff;
    public static final int remind_dot = 0x7f080100;
    public static final int rv_line = 0x7f080101;
    public static final int second_progress_bg = 0x7f080103;
    public static final int splash = 0x7f080104;
    public static final int switch_btn = 0x7f080105;
    public static final int time_seek_bar = 0x7f080107;
    public static final int time_thumb = 0x7f080108;
    public static final int toast_common_bg = 0x7f080109;
    public static final int toast_common_night_bg = 0x7f08010a;
    public static final int toast_error_bg = 0x7f08010b;
    public static final int toast_error_night_bg = 0x7f08010c;
    public static final int voice_talk_btn = 0x7f080110;
    public static final int voice_talk_dynamic_bg = 0x7f080111;
    public static final int vol_seek_bar = 0x7f080112;
    public static final int vol_thumb = 0x7f080113;
    /**
     * The private constructor means the class only holds constants.
     */
    private R$drawable() {}
}
