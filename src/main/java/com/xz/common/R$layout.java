/*
 * Holds the identifiers of this module's layout resources, the values passed when inflating them;
 * the six layout_tab entries are consecutive, 2131493031 to 2131493036.
 */
package com.xz.common;

public final class R$layout {
    public static final int layout_tab = 2131493031;
    public static final int layout_tab_bottom = 2131493032;
    public static final int layout_tab_left = 2131493033;
    public static final int layout_tab_right = 2131493034;
    public static final int layout_tab_scroll = 2131493035;
    public static final int layout_tab_top = 2131493036;
    public static final int srl_lottie_header = 2131493104;

    private R$layout() {
    }
}
