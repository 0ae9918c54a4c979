/*
 * Maps the eight srl_header string resources to their identifiers, consecutive from 2131820919 to
 * 2131820926, for lookups such as getString or getText.
 */
package com.xz.common;

public final class R$string {
    public static final int srl_header_failed = 2131820919;
    public static final int srl_header_finish = 2131820920;
    public static final int srl_header_loading = 2131820921;
    public static final int srl_header_pulling = 2131820922;
    public static final int srl_header_refreshing = 2131820923;
    public static final int srl_header_release = 2131820924;
    public static final int srl_header_secondary = 2131820925;
    public static final int srl_header_update = 2131820926;

    private R$string() {
    }
}
