package com.lanviza.distribution;

import com.lanviza.DistributionStatusListener;

/**
 * Asks the server whether it distributes the app of a token.
 */
public interface DistributionService {
    void requestStatus(String appToken, DistributionStatusListener listener);
}
