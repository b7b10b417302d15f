package com.lanviza;

/**
 * The app's check on feedback, handed to the feedback screen with the report's metadata.
 */
public interface FeedbackVerifier {
}
