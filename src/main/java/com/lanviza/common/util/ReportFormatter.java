package com.lanviza.common.util;

import java.util.HashMap;
import java.util.Map;

/**
 * Keeps feedback reports' metadata in memory under a number, so that an intent can carry the
 * number to the feedback screen instead of the report.
 */
public class ReportFormatter {
    private static final ReportFormatter INSTANCE = new ReportFormatter();

    private final Map<Integer, HashMap<String, Object>> reports = new HashMap<>();
    private int lastId;

    public static ReportFormatter getInstance() {
        return INSTANCE;
    }

    /** Keeps a copy of the metadata, so later changes to the caller's map don't reach the report. */
    public synchronized Integer toBundleId(HashMap<String, Object> metadata) {
        reports.put(++lastId, new HashMap<>(metadata));
        return lastId;
    }

    /** The report kept under the number, or null. */
    public synchronized HashMap<String, Object> get(Integer bundleId) {
        return reports.get(bundleId);
    }

    /** Forgets the report of a prompt the user dismissed. */
    public synchronized void reportDismissed(Integer bundleId) {
        reports.remove(bundleId);
    }
}
