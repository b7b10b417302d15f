/*
 * Meta event marking a session stopped in the background, stamped with the caller's time instead
 * of the unset default.
 */
package com.lanviza.event;

public class SessionStoppedInBackgroundMetaEvent extends MetaEvent {

    public SessionStoppedInBackgroundMetaEvent(final double timestamp) {
        super(SESSION_STOPPED_IN_BACKGROUND_META_TYPE);
        this.setTimestamp(timestamp);
    }
}
