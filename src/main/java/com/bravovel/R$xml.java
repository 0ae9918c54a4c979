/*
 * IDs for two XML resources, under type byte 0x14, at entry indices 0 and 2.
 */
package com.bravovel;

public final class R$xml {
    public static final int file_paths = 0x7f140000;
    public static final int network_security_config = 0x7f140002;
    private R$xml() {}
}
