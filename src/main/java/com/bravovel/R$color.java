/*
 * Maps color resource names to Android resource IDs, so code can name a color by constant instead
 * of by string. Every value carries the prefix 0x7f06: app package byte 0x7f, then type byte 0x06.
 * Only the low 16 bits tell entries apart. Constants are listed in character order of the name,
 * and the IDs rise in that same order.
 */
package com.bravovel;

public final class R$color {
    /**
     * alarm_bg has entry index 0x0022, which is 34. alarm_tips_bg and alarm_tips_text sort next,
     * so they follow at 35 and 36.
     */
    public static final int alarm_bg = 0x7f060022;
    public static final int alarm_tips_bg = 0x7f060023;
    public static final int alarm_tips_text = 0x7f060024;
    public static final int bg1 = 0x7f06002b;
    public static final int bg2 = 0x7f06002c;
    public static final int bg_edit = 0x7f06002d;
    public static final int bg_list_item = 0x7f06002e;
    public static final int black = 0x7f06002f;
    public static final int black_60 = 0x7f060030;
    public static final int black_70 = 0x7f060031;
    public static final int blue = 0x7f060032;
    public static final int blue2 = 0x7f060033;
    public static final int blue2_22 = 0x7f060034;
    public static final int blue_22 = 0x7f060035;
    public static final int border = 0x7f060036;
    public static final int border_50 = 0x7f060037;
    public static final int cat_tab_select_bg = 0x7f060044;
    public static final int cat_tab_select_text = 0x7f060045;
    public static final int cat_tab_unselected_bg = 0x7f060046;
    public static final int cat_tab_unselected_text = 0x7f060047;
    public static final int cover_title = 0x7f060049;
    public static final int data_block_bg = 0x7f06004a;
    public static final int dialog_gd_bg = 0x7f060072;
    public static final int div = 0x7f060077;
    public static final int green = 0x7f06007d;
    public static final int hmi_bg = 0x7f060080;
    public static final int intelli_tab_bg = 0x7f060081;
    public static final int intelligent_bg = 0x7f060082;
    public static final int line_chart_shadow = 0x7f060083;
    /**
     * Indices are not consecutive across the class: line_chart_shadow ends at 0x0083 and red
     * starts at 0x0298. An ID must therefore never be found by adding an offset to a neighbouring
     * constant.
     */
    public static final int red = 0x7f060298;
    public static final int red2 = 0x7f060299;
    public static final int red3 = 0x7f06029a;
    public static final int red3_10 = 0x7f06029b;
    public static final int red_20 = 0x7f06029c;
    public static final int remote_ctrl = 0x7f06029d;
    public static final int scan_line = 0x7f0602a5;
    public static final int select_bg = 0x7f0602aa;
    public static final int shadow = 0x7f0602ab;
    public static final int special_bg = 0x7f0602ac;
    public static final int static_gd_bg1 = 0x7f0602ad;
    public static final int static_gd_bg2 = 0x7f0602ae;
    public static final int text1 = 0x7f0602b6;
    public static final int text2 = 0x7f0602b7;
    public static final int text3 = 0x7f0602b8;
    public static final int theme = 0x7f0602b9;
    public static final int theme_10 = 0x7f0602ba;
    public static final int theme_disable = 0x7f0602bb;
    public static final int theme_select = 0x7f0602bc;
    public static final int toast_grey_bg = 0x7f0602bd;
    public static final int transparent = 0x7f0602c0;
    public static final int weekly_tips_bg = 0x7f0602c2;
    public static final int weekly_tips_border = 0x7f0602c3;
    public static final int white = 0x7f0602c4;
    public static final int yellow = 0x7f0602c5;
    /**
     * The private constructor keeps the class from being instantiated. The fields are compile-time
     * constants that callers copy into their own code, so a changed value reaches them only when
     * they are recompiled.
     */
    private R$color() {}
}
