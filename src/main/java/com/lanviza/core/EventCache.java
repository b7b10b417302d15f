/*
 * Buffers named usage events until an EventSink is set, then forwards each one as a
 * MethodUseMetaEvent, recording any given event name at most once. Events logged before setSink go
 * into pendingEvents, and setSink drains them through sendEvent. Once a sink is set, logEvent and
 * logEventWithParams send straight away. sentEvents remembers what was recorded, so repeats are
 * dropped. Both sets compare events by name only, so params never tell two events apart.
 */
package com.lanviza.core;

import androidx.annotation.Nullable;

import com.lanviza.event.MethodUseMetaEvent;
import com.lanviza.sink.EventSink;

import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class EventCache {
    /**
     * Writes happen under this set's own monitor. setSink holds it while calling sendEvent, which
     * then takes the sentEvents lock, so whenever both are held, pending is taken first.
     */
    private final HashSet<CachedEvent> pendingEvents = new HashSet<>();
    private final HashSet<CachedEvent> sentEvents = new HashSet<>();

    private EventSink sink;

    public void setSink(EventSink sink) {
        this.sink = sink;

        synchronized (pendingEvents) {
            if (pendingEvents.size() > 0) {
                for (CachedEvent event : pendingEvents) {
                    sendEvent(event);
                }

                // Clearing comes only after every queued event has gone through sendEvent, inside
                // the same lock, so a concurrent logEvent cannot slip an event in between the loop
                // and the clear.
                pendingEvents.clear();
            }
        }
    }

    public Set<String> getPendingEventNames() {
        Set<CachedEvent> pendingEventsConst = Collections.unmodifiableSet(pendingEvents);
        HashSet<String> pendingEventNames = new HashSet<>();
        for (CachedEvent cachedEvent : pendingEventsConst) {
            pendingEventNames.add(cachedEvent.name);
        }
        return pendingEventNames;
    }

    public void logEvent(String eventName) {
        // A null sink means there is no destination yet, so the event is queued. Because equality
        // is by name, queuing "open" twice keeps only the first entry and its params.
        if (sink == null) {
            synchronized (pendingEvents) {
                pendingEvents.add(new CachedEvent(eventName));
            }
        } else {
            sendEvent(new CachedEvent(eventName));
        }
    }

    public void logEventWithParams(String eventName, Map<String, String> params) {
        if (sink == null) {
            synchronized (pendingEvents) {
                pendingEvents.add(new CachedEvent(eventName, params));
            }
        } else {
            sendEvent(new CachedEvent(eventName, params));
        }
    }

    private void sendEvent(CachedEvent event) {
        synchronized (sentEvents) {
            // The check and the add happen under one lock, so two threads sending "open" at once
            // record it only once.
            if (sentEvents.contains(event)) {
                return;
            }

            MethodUseMetaEvent metaEvent = new MethodUseMetaEvent(event.name, event.params);
            sink.record(metaEvent);
            // The event is marked sent only after record returns, so if record throws, the same
            // name can be sent again later.
            sentEvents.add(event);
        }
    }

    public Set<String> getSentEventNames() {
        Set<CachedEvent> sentEventsConst = Collections.unmodifiableSet(sentEvents);
        HashSet<String> sentEventNames = new HashSet<>();
        for (CachedEvent cachedEvent : sentEventsConst) {
            sentEventNames.add(cachedEvent.name);
        }
        return sentEventNames;
    }

    public class CachedEvent {
        public final String name;
        public final Map<String, String> params;

        public CachedEvent(String eventName) {
            this(eventName, null);
        }

        public CachedEvent(String eventName, Map<String, String> params) {
            this.name = eventName;
            this.params = params;
        }

        @Override
        public boolean equals(@Nullable Object other) {
            // Only the name is compared; an object of any other type falls through to identity
            // equality and so is never equal.
            if (other instanceof CachedEvent) {
                return name.equals(((CachedEvent) other).name);
            }
            return super.equals(other);
        }

        @Override
        public int hashCode() {
            return name.hashCode();
        }
    }
}
