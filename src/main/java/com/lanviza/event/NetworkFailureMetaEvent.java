/*
 * Meta event describing one failed network operation. The payload always gets the operation name
 * and the start and end times. Retry count and sequence number are added only when non-null, so an
 * absent key means the value was not supplied.
 */
package com.lanviza.event;

import com.lanviza.capture.Sequence;
import com.lanviza.utils.json.JsonMap;

/**
 * Logs a failed network operation
 */
public class NetworkFailureMetaEvent extends MetaEvent {

    private final static String OPERATION_KEY = "operation";
    private final static String NETWORK_START_TIME_KEY = "networkStartTime";
    private final static String NETWORK_END_TIME_KEY = "networkEndTime";
    private final static String SEQ_KEY = "seq";
    private final static String RETRY_KEY = "retry";

    public NetworkFailureMetaEvent(String operation, long networkStartTime, long networkEndTime, Integer retry, Sequence seq) {
        super(NETWORK_FAILURE_META_TYPE);

        JsonMap data = getData();
        data.put(OPERATION_KEY, operation);
        data.put(NETWORK_START_TIME_KEY, networkStartTime);
        data.put(NETWORK_END_TIME_KEY, networkEndTime);

        if (retry != null) {
            data.put(RETRY_KEY, retry);
        }

        if (seq != null) {
            // Stores the number taken from the Sequence rather than the object itself.
            data.put(SEQ_KEY, seq.getNumber());
        }

        setData(data);
    }
}
