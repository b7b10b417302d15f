package com.lanviza.network.api;

import com.lanviza.library.http.HttpCallback;
import java.io.File;

/**
 * The outcome of sending one saved feedback: once the server has it, its data and screenshot
 * files are deleted; on failure too when deleteOnFailure.
 */
public class FeedbackCallback extends HttpCallback {
    private final boolean deleteOnFailure;
    private final String dataPath;
    private final String screenshotPath;

    public FeedbackCallback(boolean deleteOnFailure, String dataPath, String screenshotPath) {
        this.deleteOnFailure = deleteOnFailure;
        this.dataPath = dataPath;
        this.screenshotPath = screenshotPath;
    }

    @Override
    public void onSuccess(String response) {
        deleteFiles();
    }

    @Override
    public void onFailure(Throwable error, String response) {
        if (deleteOnFailure) {
            deleteFiles();
        }
    }

    private void deleteFiles() {
        new File(dataPath).delete();
        new File(screenshotPath).delete();
    }
}
