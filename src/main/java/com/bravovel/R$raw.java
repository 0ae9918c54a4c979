/*
 * Resource IDs for four raw files, under type byte 0x10, with entry indices 1 to 4 in name order.
 */
package com.bravovel;

public final class R$raw {
    public static final int dialog_loading = 0x7f100001;
    public static final int pull_loading = 0x7f100002;
    public static final int pull_loading_for_blue_bg = 0x7f100003;
    public static final int voice_talk = 0x7f100004;
    private R$raw() {}
}
