package com.lanviza.util;

public class RateCalculator {

    private long lastTime = 0;
    private int repeatCount = 0;

    public void reset() {
        lastTime = 0;
        repeatCount = 0;
    }

    public double computeRate(long imageSize, long elapsedTime) {
        // Scale the difference by 1000 and bump repeated values so consecutive results stay distinct.
        long time = (imageSize - elapsedTime) * 1000L;
        // Example: imageSize 5 and elapsedTime 2 give 3000, returned as 0.003. Repeats of 3000
        // then give 3001 and 3002, because lastTime stays at the first value.
        if (lastTime == time) {
            time += ++repeatCount;
        } else {
            repeatCount = 0;
            lastTime = time;
        }

        return time / 1E06;
    }
}
