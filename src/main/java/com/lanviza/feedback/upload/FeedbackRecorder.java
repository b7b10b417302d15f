package com.lanviza.feedback.upload;

/**
 * The session's feedback recorder as SessionInfo.getRecorder names it; nothing in the SDK calls
 * for one, so it has no members.
 */
public class FeedbackRecorder {
}
