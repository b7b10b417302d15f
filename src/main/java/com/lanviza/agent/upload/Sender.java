/*
 * One send pass of the upload task, run with the given AdContext.
 */
package com.lanviza.agent.upload;

import com.lanviza.util.context.AdContext;

/**
 * What the recorder's upload task sends each time it runs (the session's screenshots).
 */
public interface Sender {
    void send(AdContext context);
}
