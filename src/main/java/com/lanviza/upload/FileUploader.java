/*
 * Uploads files for the current session on a background executor and records each successful
 * upload as an event. enqueueFile runs a chain of checks: offline mode, file existence, a 15 MB
 * size limit and a cap of five names per instance. It then gives the file a name unique within
 * this instance and wraps it in an UploadTask. Tasks created before the session has a token wait
 * in pendingTasks until onSessionConfigured flushes them to the executor. onOffline discards them
 * and refuses later uploads, and onShutdown stops the executor.
 */
package com.lanviza.upload;

import android.content.Context;
import android.util.Log;

import com.lanviza.event.Event;
import com.lanviza.library.http.HttpCallback;
import com.lanviza.library.http.RequestParams;
import com.lanviza.network.upload.FeedbackUploader;
import com.lanviza.session.Module;
import com.lanviza.session.SessionInfo;
import com.lanviza.util.NameUtils;
import com.lanviza.concurrent.TaskExecutor;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Locale;
import java.util.concurrent.CountDownLatch;

import org.json.JSONObject;

public class FileUploader extends Module {

    private final SessionInfo session;
    /**
     * Set by onOffline; once true, every later enqueueFile call is refused.
     */
    private boolean offline;
    private final TaskExecutor uploadExecutor;
    /**
     * Holds tasks queued while the session token is null; queueUpload fills it, and flushPending
     * drains it or enterOfflineMode clears it.
     */
    private final ArrayList<Runnable> pendingTasks = new ArrayList<>();
    private final static int MAX_FILES_PER_SESSION = 5;
    /**
     * Names handed out by uniqueFileName. Its size is the per-instance count checked against
     * MAX_FILES_PER_SESSION, and a name is added when the file is queued, whether or not the
     * upload later succeeds.
     */
    private final HashSet<String> uploadedNames;

    public FileUploader(SessionInfo session) {
        this.session = session;
        this.offline = false;
        this.uploadExecutor = new TaskExecutor(1);
        this.uploadedNames = new HashSet<>();
    }

    @Override
    public void onShutdown() {
        shutdownExecutor();
    }

    @Override
    public void onSessionConfigured(Context context, JSONObject configuration) {
        flushPending();
    }

    @Override
    public void onOffline() {
        enterOfflineMode();
    }

    private void shutdownExecutor() {
        uploadExecutor.shutdown();
    }

    private void enterOfflineMode() {
        offline = true;
        pendingTasks.clear();
    }

    private void flushPending() {
        for (Runnable pendingTask : pendingTasks) {
            // Tasks go to the executor in the order they were queued.
            uploadExecutor.execute(pendingTask);
        }
        pendingTasks.clear();
    }

    @Override
    public void enqueueFile(final File file) {
        queueUpload(file);
    }

    /**
     * One upload of one file under an already chosen name, run on the executor.
     */
    public static class UploadTask implements Runnable {

        private final String fileName;
        private final File file;
        private final SessionInfo session;
        private int attempts;

        public UploadTask(String fileName, File file, SessionInfo session) {
            this.fileName = fileName;
            this.file = file;
            this.session = session;
            this.attempts = 0;
        }

        @Override
        public void run() {
            try {
                // The uploader and token are read when the task runs, not when it is built, so a
                // queued task uses the token present at flush time.
                FeedbackUploader feedbackUploader = session.getDeviceInfo().getFeedbackUploader();
                Log.v("LanviZa", "Uploading file " + NameUtils.maskName(file.getAbsolutePath()) + " with name " + fileName);

                final RequestParams params = new RequestParams();
                params.put("file", file);
                params.put("name", fileName);
                params.put("sessionToken", session.getDeviceInfo().getSessionToken());

                // The HTTP call finishes through callbacks. The latch makes run wait until
                // onFinish, so the executor thread does not move on before the current upload
                // ends.
                final CountDownLatch latch = new CountDownLatch(1);

                feedbackUploader.uploadFile(params, new HttpCallback() {

                    @Override
                    public void onSuccess(String response) {
                        try {
                            JSONObject responseJson = new JSONObject(response);

                            String status = responseJson.getString("status");
                            // A fail status logs the server message. Only an ok status produces
                            // the event, and any other value is ignored.
                            if (status != null && status.equals("fail")) {
                                String message = responseJson.getString("message");
                                Log.v("LanviZa", "Failed to upload file " + NameUtils.maskName(fileName) + " because " + NameUtils.maskName(message));
                                recordFailure();
                            }
                            if (status != null && status.equals("ok")) {
                                String url = responseJson.getString("url");
                                Log.v("LanviZa", "File uploaded successfully " + NameUtils.maskName(fileName));

                                // Size is sent as the file length in bytes, converted to a string.
                                HashMap<String, Object> originalData = new HashMap<String, Object>(4);
                                originalData.put("type", 23);
                                originalData.put("name", fileName);
                                originalData.put("url", url);
                                originalData.put("size", String.valueOf(file.length()));
                                Event e = new Event(16, originalData);
                                session.getEventQueue().add2(e);
                            }
                        } catch (Exception e) {
                            // Reached on unparseable JSON or a missing status, message or url key;
                            // errors while queuing the event also land here.
                            Log.e("LanviZa", "Failed to upload meta event with url for file " + NameUtils.maskName(fileName), e);
                            recordFailure();
                        }
                    }

                    @Override
					public void onFailure(Throwable error, String content) {
						Log.e("LanviZa",
								"Failed to upload file " + NameUtils.maskName(fileName), error);
						recordFailure();
                    }

                    @Override
					public void onFinish() {
                        latch.countDown();
                    }
                });

                // An interrupt during this wait throws InterruptedException, which the catch below
                // logs as a failed upload.
                latch.await();


            } catch (Exception e) {
				Log.e("LanviZa",
						"Failed to upload file " + NameUtils.maskName(fileName), e);

                recordFailure();
            }

        }

        private void recordFailure() {
            this.attempts += 1;
        }

    }

    private void queueUpload(File file) {
        if (file == null) { return; }

        if (offline) {
            Log.v("LanviZa", new StringBuilder()
                    .append("Operating in offline mode. ")
                    .append(NameUtils.maskName(file.getName()))
                    .append(" will not be uploaded").toString());
            return;
        }

        if (!file.exists()){
            Log.v("LanviZa", new StringBuilder()
                    .append("Will not upload file ")
                    .append(NameUtils.maskName(file.getName()))
                    .append(": file does not exist.").toString());
            return;
        }

        final double BYTES_PER_MB = 1024.0 * 1024.0;
        long fileSize = file.length();
        // Example: exactly 15 MiB (15,728,640 bytes) gives 15.0 and is accepted; one more byte
        // gives over 15 and is refused.
        if (fileSize / BYTES_PER_MB > 15) {
            Log.v("LanviZa", new StringBuilder()
                    .append("Will not upload file ")
                    .append(NameUtils.maskName(file.getName()))
                    .append(": file exceeds maximum size of 15MB").toString());
            return;
        }

        // Counts names already given out in this instance; once there are five, further files are
        // refused even if earlier uploads failed.
        if (uploadedNames.size() == MAX_FILES_PER_SESSION) {
            Log.v("LanviZa", new StringBuilder()
                    .append("Will not upload file ")
                    .append(NameUtils.maskName(file.getName()))
                    .append(": There is a maximum of ")
                    .append(MAX_FILES_PER_SESSION)
                    .append(" files that can be uploaded per session.").toString());
            return;
        }

        String fileName = uniqueFileName(file);

        UploadTask task = new UploadTask(fileName, file, session);
        // uploads wait until the session has a token
        if (session.getDeviceInfo().getSessionToken() == null) {
            pendingTasks.add(task);
        } else {
            uploadExecutor.execute(task);
        }
    }

    private String uniqueFileName(File file) {
        // Collisions are checked on the sanitised name, so two files that differ only in stripped
        // characters compete for the same name.
        String fileName = sanitizeFileName(file.getName());
        if (uploadedNames.contains(fileName)) {
            String base = getBaseName(fileName);
            String ext = getExtension(fileName);
            // append a counter until the name is unused in this session
            for (int i = 0; i < 100000; i++) {
                // Example: with report.txt taken, the first free name among report-0.txt,
                // report-1.txt and so on is chosen.
                fileName = String.format(Locale.US, "%s-%d%s", base, i, ext);
                if (uploadedNames.contains(fileName)) {
                    continue;
                }
                break;
            }
        }
        // The chosen name is reserved now, before any upload, so later calls in this instance
        // avoid it.
        uploadedNames.add(fileName);
        return fileName;
    }

    private static String getBaseName(String fileName) {
        int dot = fileName.lastIndexOf('.');
        int slash = fileName.lastIndexOf('/');
        int backslash = fileName.lastIndexOf('\\');
        int separator = Math.max(slash, backslash);
        // A dot counts only if it comes after the last path separator. Example: in a.b/c the dot
        // is at 1 and the slash at 3, so there is no extension; .env has its dot at 0 and splits
        // into an empty base and the extension .env.
        return dot > separator ? fileName.substring(0, dot) : fileName;
    }

    private static String getExtension(String fileName) {
        int dot = fileName.lastIndexOf('.');
        int slash = fileName.lastIndexOf('/');
        int backslash = fileName.lastIndexOf('\\');
        int separator = Math.max(slash, backslash);
        return dot > separator ? fileName.substring(dot) : "";
    }

    private static String sanitizeFileName(String fileName) {
        String name = getBaseName(fileName);
        String extension = getExtension(fileName);

        // Strips backslash, slash, colon, asterisk, question mark, double quote, angle brackets
        // and pipe from the base only; the extension is kept unchanged.
        name = name.replaceAll("[\\\\/:*?\"<>|]", "");

        return String.format(Locale.US, "%s%s", name, extension);
    }
}
