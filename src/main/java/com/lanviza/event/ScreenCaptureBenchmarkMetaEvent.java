/*
 * Times the stages of one screen capture as a meta event. A stopwatch starts at construction, and
 * each record call stores the milliseconds since the previous record call, or since construction,
 * under its own key and then restarts the stopwatch. The order of calls therefore decides what
 * each figure measures, and calling the same record method twice overwrites its key. The payload
 * also carries a one-based sequence number and the capture method code.
 */
package com.lanviza.event;

import java.util.HashMap;
import java.util.Map;

import com.lanviza.utils.json.JsonMap;

/**
 * Benchmark screen capturing time (in milliseconds)
 */
public class ScreenCaptureBenchmarkMetaEvent extends MetaEvent {

    private final static String SEQ_KEY = "seq";
    private final static String METHOD_KEY = "method";
    private final static String CAPTURE_TIME_KEY = "captureTime";
    private final static String COMPRESS_TIME_KEY = "compressTime";
    private final static String RESIZE_TIME_KEY = "resizeTime";
    private final static String ROTATION_TIME_KEY = "rotationTime";
    private final static String ENCRYPT_TIME_KEY = "encryptTime";
    private final static String NETWORK_TIME_KEY = "networkTime";
    private final static String HASH_TIME_KEY = "hashTime";

    /**
     * Start of the stage now being timed, taken from System.currentTimeMillis; every record method
     * reads it and then resets it.
     */
    private long lastTimestamp;

    public ScreenCaptureBenchmarkMetaEvent(int seq) {
        super(SCREEN_CAPTURE_BENCHMARK_META_TYPE);

        lastTimestamp = System.currentTimeMillis();

        JsonMap data = getData();
        // The stored value is one more than the argument, so seq 0 is recorded as 1.
        data.put(SEQ_KEY, seq + 1);
        setData(data);
    }

    /** The number of the screenshot this benchmark is for. */
    public int nextId() {
        // Reads back the stored sequence value, for example 1 when built with seq 0; it is
        // separate from Event's private nextId, which still assigns event ids.
        return getData().optInt(SEQ_KEY);
    }

    public void setCaptureMethod(CaptureMethod method) {
        JsonMap data = getData();
        // Stores the numeric code rather than the enum name, so method must not be null.
        data.put(METHOD_KEY, method.getCode());
        setData(data);
    }

    public void recordCaptureTime() {
        // Worked example: built at t=1000 and recordCaptureTime called at 1040 stores 40;
        // recordCompressTime at 1065 then stores 25.
        long timeSpent = System.currentTimeMillis() - lastTimestamp;

        JsonMap data = getData();
        data.put(CAPTURE_TIME_KEY, timeSpent);
        setData(data);

        // The clock is read a second time here, so time spent storing the value falls between two
        // stages and is counted in neither.
        lastTimestamp = System.currentTimeMillis();
    }

    public void recordCompressTime() {
        long timeSpent = System.currentTimeMillis() - lastTimestamp;

        JsonMap data = getData();
        data.put(COMPRESS_TIME_KEY, timeSpent);
        setData(data);

        lastTimestamp = System.currentTimeMillis();
    }

    public void recordEncryptTime() {
        long timeSpent = System.currentTimeMillis() - lastTimestamp;

        JsonMap data = getData();
        data.put(ENCRYPT_TIME_KEY, timeSpent);
        setData(data);

        lastTimestamp = System.currentTimeMillis();
    }

    public void recordHashTime() {
        long timeSpent = System.currentTimeMillis() - lastTimestamp;

        JsonMap data = getData();
        data.put(HASH_TIME_KEY, timeSpent);
        setData(data);

        lastTimestamp = System.currentTimeMillis();
    }

    public void recordNetworkTime() {
        long timeSpent = System.currentTimeMillis() - lastTimestamp;

        JsonMap data = getData();
        data.put(NETWORK_TIME_KEY, timeSpent);
        setData(data);

        lastTimestamp = System.currentTimeMillis();
    }

    public void recordResizeTime() {
        long timeSpent = System.currentTimeMillis() - lastTimestamp;

        JsonMap data = getData();
        data.put(RESIZE_TIME_KEY, timeSpent);
        setData(data);

        lastTimestamp = System.currentTimeMillis();
    }

    public void recordRotationTime() {
        long timeSpent = System.currentTimeMillis() - lastTimestamp;

        JsonMap data = getData();
        data.put(ROTATION_TIME_KEY, timeSpent);
        setData(data);

        lastTimestamp = System.currentTimeMillis();
    }
    
    /**
     * Each constant carries a fixed integer code, and that code is what goes into the payload
     * under "method".
     */
    public enum CaptureMethod {
        LEGACY (0),
        PIXEL_COPY (1),
        LEGACY_UNITY (2),
        EXTERNAL (3);

        private int code;

        CaptureMethod(int code) {
            this.code = code;
        }

        public static CaptureMethod fromName(String name) {
            // Enum.valueOf throws IllegalArgumentException for a name that matches no constant and
            // NullPointerException for null.
            return CaptureMethod.valueOf(CaptureMethod.class, name);
        }

        public static CaptureMethod fromCode(int code) {
            // Returns null for a code that has no constant, for example 4.
            return BY_CODE.get(code);
        }

        public int getCode() {
            return code;
        }

        /**
         * Filled in the static block below from each constant's code; enum constants are created
         * before it, so values() is complete there.
         */
        private static Map<Integer, CaptureMethod> BY_CODE = new HashMap<>();

        static {
            for (CaptureMethod type : values()) {
                BY_CODE.put(type.code, type);
            }
        }
    }
}
