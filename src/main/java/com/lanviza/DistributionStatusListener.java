/*
 * Callback that receives the result of LanviZa.requestDistributionStatus.
 */
package com.lanviza;

/**
 * Takes the answer of a distribution check.
 */
public interface DistributionStatusListener {
    void onResponse(DistributionStatus status);
}
