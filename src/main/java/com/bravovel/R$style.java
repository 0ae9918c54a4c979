/*
 * Resource IDs for six styles, under type byte 0x12, listed in name order; letter case is part of
 * each name.
 */
package com.bravovel;

public final class R$style {
    public static final int CircleImageStyle = 0x7f12011e;
    public static final int MyWheelStyle = 0x7f12013d;
    public static final int RoundImageStyle = 0x7f12014d;
    public static final int Theme_App = 0x7f12020e;
    public static final int Theme_Splash = 0x7f120275;
    public static final int Theme_Widget_SnackBar = 0x7f120276;
    private R$style() {}
}
