/*
 * Holds the resource ID of the single array resource, alarm_frequency.
 */
package com.bravovel;

public final class R$array {
    public static final int alarm_frequency = 0x7f030000;
    private R$array() {}
}
