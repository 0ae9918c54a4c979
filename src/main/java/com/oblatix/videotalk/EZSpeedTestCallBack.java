/*
 * Receives the bandwidth and round-trip result of a speed test.
 */
package com.oblatix.videotalk;

import com.oblatix.videotalk.jna.BavClientSpeedTestResult;

public interface EZSpeedTestCallBack {
    void onSpeedTestResult(BavClientSpeedTestResult result);
}
