/*
 * Timer task that, on each run, builds an AdContext from the session id and the session's device
 * id, then hands it to Uploader.upload together with the sender.
 */
package com.lanviza.core;

import com.lanviza.agent.upload.Sender;
import com.lanviza.agent.upload.Uploader;
import com.lanviza.session.SessionInfo;
import com.lanviza.util.context.AdContext;

import java.util.TimerTask;

public class UploadTask extends TimerTask {
    private final Sender sender;
    private final SessionInfo session;

    public UploadTask(Sender sender, SessionInfo session) {
        this.sender = sender;
        this.session = session;
    }

    @Override
    public void run() {
        AdContext context = AdContext.create(session.getSessionId(), session.getDeviceInfo().getId());
        Uploader.upload(sender, context);
    }
};
