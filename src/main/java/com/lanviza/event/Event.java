/*
 * Defines the base event record: an integer type code, an optional JSON payload, a timestamp and a
 * sequential id, plus the code tables for top-level event types and for the meta codes carried
 * inside meta events. Every constructor draws its id from one process-wide counter under a class
 * lock, so ids rise by one in construction order across all subclasses. Subclasses pass a type
 * code to a constructor, then fill the payload through getData and setData. toJson produces the
 * serialized map and toString a readable line, using the two name tables.
 */
package com.lanviza.event;

import java.util.HashMap;
import java.util.Map;

import com.lanviza.utils.json.JsonMap;
import org.json.JSONException;

public class Event {

    // event types
    public static final int VIEWTREE_EVENT_TYPE = 23;
    /**
     * These codes continue the event type numbering declared further down (0 to 22); both groups
     * share one namespace, the value held in the type field.
     */
    public static final int CAUGHT_EXCEPTION_EVENT_TYPE = 24;
    public static final int CHECKPOINT_EVENT_TYPE = 25;
    public static final int USER_INTERACTION_EVENT_TYPE = 26;
    public static final int TEXT_ON_SCREEN_EVENT_TYPE = 28;

    public static final int ENCRYPTED_LOG_EVENT_TYPE = 29;

    /**
     * meta event codes, sent as the "type" of a meta event's data
     */
    public static final int OFFLINE_MODE_META_TYPE = 1;
    /**
     * Meta codes are numbered apart from event types because they live inside the payload of an
     * event whose own type is META_EVENT_TYPE, so 25 here does not clash with
     * CHECKPOINT_EVENT_TYPE.
     */
    public static final int SESSION_CAPPED_META_TYPE = 2;
    public static final int LOG_FILE_MISSING_META_TYPE = 3;
    public static final int APP_IN_BACKGROUND_META_TYPE = 4;
    public static final int APP_IN_FOREGROUND_META_TYPE = 5;
    public static final int APP_NOT_RESPONDING_META_TYPE = 7;
    public static final int MISSING_PERMISSION_ACCESS_WIFI_STATE_META_TYPE = 9;
    public static final int MISSING_PERMISSION_READ_PHONE_STATE_META_TYPE = 10;
    public static final int SCREENSHOT_TASK_ABORTED_META_TYPE = 11;
    public static final int WIFI_CONNECTION_META_TYPE = 12;
    public static final int MOBILE_CONNECTION_META_TYPE = 13;
    public static final int NO_CONNECTION_META_TYPE = 14;
    public static final int UPDATED_FROM_OLDER_BUILD_META_TYPE = 15;
    public static final int AUTO_UPGRADE_IGNORED_META_TYPE = 16;
    public static final int SESSION_STOPPED_IN_BACKGROUND_META_TYPE = 17;
    public static final int NEW_SESSION_APP_RESUMED_META_TYPE = 18;
    public static final int SESSION_STOPPED_PROGRAMMATICALLY_META_TYPE = 19;
    public static final int SESSION_ATTRIBUTE_META_TYPE = 20;
    public static final int SESSION_FILE_ATTACHMENT_META_TYPE = 23;
    public static final int CAUGHT_EXCEPTION_META_TYPE = 24;
    public static final int DEVICE_SCREENSHOT_TAKEN_META_TYPE = 25;
    public static final int SENT_JSON_PAYLOAD_META_TYPE = 26;
    public static final int METHOD_USE_META_TYPE = 27;
    public static final int AES_KEY_META_TYPE = 28;
    public static final int BAD_ENCRYPTION_KEY_META_TYPE = 29;
    public static final int FEEDBACK_ACTIVITY_NOT_IN_MANIFEST_META_TYPE = 30;
    public static final int AUTOUPDATE_ACTIVITY_NOT_IN_MANIFEST_META_TYPE = 31;
    public static final int MISSION_PERMISSION_ACCESS_NETWORK_STATE_META_TYPE = 32;
    public static final int AUTO_UPGRADE_DISABLED_META_TYPE = 33;
    public static final int SESSION_RECORDING_PAUSED_META_TYPE = 34;
    public static final int SESSION_RECORDING_RESUMED_META_TYPE = 35;
    public static final int DIAGNOSTICS_META_TYPE = 36;
    public static final int DEVICE_CONFIGURATION_META_TYPE = 37;
    public static final int SCREEN_CAPTURE_BENCHMARK_META_TYPE = 38;
    public static final int INTERNAL_USE_DEBUG_META_TYPE = 39;
    public static final int NETWORK_FAILURE_META_TYPE = 40;

    /**
     * Event type codes run 0 to 29 with gaps at 4 and 27; a code with no entry in EVENT_TYPE_NAMES
     * prints as null in toString.
     */
    public static final int NOP_EVENT_TYPE = 0;
    public static final int LOG_EVENT_TYPE = 1;
    public static final int MEMORYINFO_EVENT_TYPE = 2;
    public static final int INPUT_EVENT_TYPE = 3;
    public static final int CRASH_REPORT_EVENT_TYPE = 5;
    public static final int GPS_EVENT_TYPE = 6;
    public static final int BATTERY_EVENT_TYPE = 7;
    public static final int PHONE_SIGNAL_EVENT_TYPE = 8;
    public static final int START_ACTIVITY_EVENT_TYPE = 9;
    public static final int FOREGROUND_PROCESS_EVENT_TYPE = 10;
    public static final int GL_EVENT_TYPE = 11;
    public static final int PHONE_CALL_EVENT_TYPE = 12;
    public static final int NETWORK_THROUGHPUT_EVENT_TYPE = 13;
    public static final int CPU_INFO_EVENT_TYPE = 14;
    public static final int NETWORK_AVAILABILITY_EVENT_TYPE = 15;
    public static final int META_EVENT_TYPE = 16;
    public static final int TELEPHONY_OPERATOR_EVENT_TYPE = 17;
    public static final int FOREGROUND_ACTIVITY_EVENT_TYPE = 18;
    public static final int WIFI_EVENT_TYPE = 19;
    public static final int RESPONSIVENESS_EVENT_TYPE = 20;
    public static final int DISK_INFO_EVENT_TYPE = 21;
    public static final int TRACKER_EVENT_TYPE = 22;

    /**
     * A timestamp stays at -1 unless setTimestamp is called or the public field is written, and
     * toJson then emits -1 under "ts".
     */
    public static final double UNSET_TIMESTAMP = -1;

    /**
     * The NOP default is always replaced, since every constructor assigns type.
     */
    private int type = NOP_EVENT_TYPE;
    private JsonMap data;
    /**
     * No constructor sets this; subclasses and callers set it through setTimestamp or by writing
     * the field directly.
     */
    public double timestamp = UNSET_TIMESTAMP;
    /**
     * Assigned exactly once, in whichever constructor runs, and written out as "id" by toJson.
     */
    private int eventId;
    /**
     * Shared by all instances and subclasses; it is read and advanced only inside nextId under the
     * Event.class lock.
     */
    private static int nextEventId = 1;

    public JsonMap getData() {
        return data;
    }

    public double getTimestamp() {
        return timestamp;
    }

    /**
     * This is an instance method, so it locks on the class to guard the static counter across
     * concurrent constructions.
     */
    private int nextId() {
        // Post-increment returns the current value and then advances it, so the first event gets 1
        // and the second gets 2; past Integer.MAX_VALUE the int wraps to negative values.
        synchronized (Event.class) {
            return nextEventId++;
        }
    }

    /**
     * An anonymous HashMap subclass whose instance initializer fills the table once, when the
     * class loads; only toString reads it, to turn a type code into a name.
     */
    private static final Map<Integer, String> EVENT_TYPE_NAMES =
            new HashMap<Integer, String> ()
            {
                {
                    put(NOP_EVENT_TYPE, "EVENT_TYPE_NOP");
                    put(LOG_EVENT_TYPE, "EVENT_TYPE_LOG");
                    put(MEMORYINFO_EVENT_TYPE, "EVENT_TYPE_MEMORYINFO");
                    put(INPUT_EVENT_TYPE, "EVENT_TYPE_INPUT");
                    put(CRASH_REPORT_EVENT_TYPE, "EVENT_TYPE_CRASH_REPORT");
                    put(GPS_EVENT_TYPE, "EVENT_TYPE_GPS");
                    put(BATTERY_EVENT_TYPE, "EVENT_TYPE_BATTERY");
                    put(PHONE_SIGNAL_EVENT_TYPE, "EVENT_TYPE_PHONE_SIGNAL");
                    put(START_ACTIVITY_EVENT_TYPE, "EVENT_TYPE_START_ACTIVITY");
                    put(FOREGROUND_PROCESS_EVENT_TYPE, "EVENT_TYPE_FOREGROUND_PROCESS");
                    put(GL_EVENT_TYPE, "EVENT_TYPE_GL");
                    put(PHONE_CALL_EVENT_TYPE, "EVENT_TYPE_PHONE_CALL");
                    put(NETWORK_THROUGHPUT_EVENT_TYPE, "EVENT_TYPE_NETWORK_THROUGHPUT");
                    put(CPU_INFO_EVENT_TYPE, "EVENT_TYPE_CPU_INFO");
                    put(NETWORK_AVAILABILITY_EVENT_TYPE, "EVENT_TYPE_NETWORK_AVAILABILITY");
                    put(META_EVENT_TYPE, "EVENT_TYPE_META");
                    put(TELEPHONY_OPERATOR_EVENT_TYPE, "EVENT_TYPE_TELEPHONY_OPERATOR");
                    put(FOREGROUND_ACTIVITY_EVENT_TYPE, "EVENT_TYPE_FOREGROUND_ACTIVITY");
                    put(WIFI_EVENT_TYPE, "EVENT_TYPE_WIFI");
                    put(RESPONSIVENESS_EVENT_TYPE, "EVENT_TYPE_RESPONSIVENESS");
                    put(DISK_INFO_EVENT_TYPE, "EVENT_TYPE_DISK_INFO");
                    put(TRACKER_EVENT_TYPE, "EVENT_TYPE_TRACKER");
                    put(VIEWTREE_EVENT_TYPE, "EVENT_TYPE_VIEWTREE");
                    put(CHECKPOINT_EVENT_TYPE, "EVENT_TYPE_CHECKPOINT");
                    put(USER_INTERACTION_EVENT_TYPE, "EVENT_TYPE_USER_INTERACTION");
                    put(TEXT_ON_SCREEN_EVENT_TYPE, "EVENT_TYPE_TEXT_ON_SCREEN");
                    put(ENCRYPTED_LOG_EVENT_TYPE, "EVENT_TYPE_ENCRYPTED_LOG");
                }
            };

    /**
     * Keyed by the meta code stored under "type" in a meta event's payload, not by the event's own
     * type; codes such as 6 or 8 have no entry and print as null.
     */
    private static final Map<Integer, String> META_TYPE_NAMES =
            new HashMap<Integer, String> ()
            {
                {
                    put(OFFLINE_MODE_META_TYPE, "META_TYPE_OFFLINE_MODE");
                    put(SESSION_CAPPED_META_TYPE, "META_TYPE_SESSION_CAPPED");
                    put(LOG_FILE_MISSING_META_TYPE, "META_TYPE_LOG_FILE_MISSING");
                    put(APP_IN_BACKGROUND_META_TYPE, "META_TYPE_APP_IN_BACKGROUND");
                    put(APP_IN_FOREGROUND_META_TYPE, "META_TYPE_APP_IN_FOREGROUND");
                    put(APP_NOT_RESPONDING_META_TYPE, "META_TYPE_APP_NOT_RESPONDING");
                    put(MISSING_PERMISSION_ACCESS_WIFI_STATE_META_TYPE, "META_TYPE_MISSING_PERMISSION_ACCESS_WIFI_STATE");
                    put(MISSING_PERMISSION_READ_PHONE_STATE_META_TYPE, "META_TYPE_MISSING_PERMISSION_READ_PHONE_STATE");
                    put(SCREENSHOT_TASK_ABORTED_META_TYPE, "META_TYPE_SCREENSHOT_TASK_ABORTED");
                    put(WIFI_CONNECTION_META_TYPE, "META_TYPE_WIFI_CONNECTION");
                    put(MOBILE_CONNECTION_META_TYPE, "META_TYPE_MOBILE_CONNECTION");
                    put(NO_CONNECTION_META_TYPE, "META_TYPE_NO_CONNECTION");
                    put(UPDATED_FROM_OLDER_BUILD_META_TYPE, "META_TYPE_UPDATED_FROM_OLDER_BUILD");
                    put(AUTO_UPGRADE_IGNORED_META_TYPE, "META_TYPE_AUTO_UPGRADE_IGNORED");
                    put(SESSION_STOPPED_IN_BACKGROUND_META_TYPE, "META_TYPE_SESSION_STOPPED_WHILE_WAS_IN_BACKGROUND");
                    put(NEW_SESSION_APP_RESUMED_META_TYPE, "META_TYPE_NEW_SESSION_APP_RESUMED_FROM_BACKGROUND");
                    put(SESSION_STOPPED_PROGRAMMATICALLY_META_TYPE, "META_TYPE_SESSION_STOPPED_PROGRAMMATICALLY");
                    put(SESSION_ATTRIBUTE_META_TYPE, "META_TYPE_SESSION_ATTRIBUTE");
                    put(SESSION_FILE_ATTACHMENT_META_TYPE, "META_TYPE_SESSION_FILE_ATTACHMENT");
                    put(CAUGHT_EXCEPTION_META_TYPE, "META_TYPE_CAUGHT_EXCEPTION");
                    put(DEVICE_SCREENSHOT_TAKEN_META_TYPE, "META_TYPE_DEVICE_SCREENSHOT_TAKEN");
                    put(SENT_JSON_PAYLOAD_META_TYPE, "META_TYPE_SENT_JSON_PAYLOAD");
                    put(METHOD_USE_META_TYPE, "META_TYPE_METHOD_USE");
                    put(AES_KEY_META_TYPE, "META_TYPE_AES_KEY");
                    put(BAD_ENCRYPTION_KEY_META_TYPE, "META_TYPE_BAD_ENCRYPTION_KEY");
                    put(FEEDBACK_ACTIVITY_NOT_IN_MANIFEST_META_TYPE, "META_TYPE_FEEDBACK_ACTIVITY_NOT_IN_MANIFEST");
                    put(AUTOUPDATE_ACTIVITY_NOT_IN_MANIFEST_META_TYPE, "META_TYPE_AUTOUPDATE_ACTIVITY_NOT_IN_MANIFEST");
                    put(MISSION_PERMISSION_ACCESS_NETWORK_STATE_META_TYPE, "META_TYPE_MISSION_PERMISSION_ACCESS_NETWORK_STATE");
                    put(AUTO_UPGRADE_DISABLED_META_TYPE, "META_TYPE_AUTO_UPGRADE_DISABLED");
                    put(SESSION_RECORDING_PAUSED_META_TYPE, "META_TYPE_SESSION_RECORDING_PAUSED");
                    put(SESSION_RECORDING_RESUMED_META_TYPE, "META_TYPE_SESSION_RECORDING_RESUMED");
                    put(DIAGNOSTICS_META_TYPE, "META_TYPE_DIAGNOSTICS");
                    put(DEVICE_CONFIGURATION_META_TYPE, "META_TYPE_DEVICE_CONFIGURATION");
                    put(SCREEN_CAPTURE_BENCHMARK_META_TYPE, "META_TYPE_SCREEN_CAPTURE_BENCHMARK");
                    put(INTERNAL_USE_DEBUG_META_TYPE, "META_TYPE_INTERNAL_USE_DEBUG");
                    put(NETWORK_FAILURE_META_TYPE, "META_TYPE_NETWORK_FAILURE");
                }
            };

    /**
     * The given map is stored as the payload itself; a null map is allowed, and toJson then leaves
     * out the "data" key.
     */
    public Event(int type, JsonMap data) {
        this.eventId = nextId();
        this.type = type;
        this.data = data;
    }

    /**
     * The payload starts null; subclasses such as MetaEvent and LogEvent attach one afterwards
     * with setData.
     */
    public Event(int type) {
        this.eventId = nextId();
        this.type = type;
        this.data = null;
    }

    /**
     * Wraps a plain Map in a new JsonMap so callers need not build one themselves.
     */
    public Event(int type, Map data) {
        this.eventId = nextId();
        this.type = type;
        this.data = new JsonMap(data);
    }

    public int getType() {
        return type;
    }

    /**
     * Builds a fresh map on every call with "id", "type" and "ts" always present and "data" only
     * when a payload is set; for example, an Event(LOG_EVENT_TYPE) with no payload and no
     * timestamp maps id to its number, type to 1 and ts to -1.
     */
    public JsonMap toJson() {
        JsonMap map = new JsonMap();
        map.put("id", eventId);
        map.put("type", type);
        map.put("ts", timestamp);
        if (data != null) {
            map.put("data", data);
        }
        return map;
    }

    public String toString() {
        // Meta events print the name of the meta code read from the payload's "type" key instead
        // of the event type name, which would always be EVENT_TYPE_META.
        if (this.type == META_EVENT_TYPE) {
            try {
                return "Meta Event #" + eventId + "\t" + "timestamp: " + timestamp + " type: " + META_TYPE_NAMES.get(data.getInt("type")) + " data: " + (data != null ? data.toString() : "null");
            } catch (JSONException e) {
                // If reading the meta code throws JSONException, the line falls back to just the
                // id and timestamp.
                return "Meta Event #" + eventId + "\t" + "timestamp: " + timestamp;
            }
        }
        // Every non-meta event takes this path; a type code missing from EVENT_TYPE_NAMES prints
        // as null.
        return "Event #" + eventId + "\t" + "timestamp: " + timestamp + " type: " + EVENT_TYPE_NAMES.get(type) + " data: " + (data != null ? data.toString() : "null");
    }

    /**
     * Replaces the whole payload; subclasses edit the map returned by getData and then pass it
     * back through here.
     */
    public void setData(JsonMap data) {
        this.data = data;
    }

    /**
     * No check is made; any double is stored, including UNSET_TIMESTAMP to clear a time.
     */
    public void setTimestamp(double v) {
        this.timestamp = v;
    }
}
