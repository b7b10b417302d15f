/*
 * Drains a disk-backed queue of event files to a server on a dedicated handler thread, oldest file
 * first. The constructor loads and sorts matching files from the app's files directory into
 * pendingFiles. Each run of uploadRunnable takes the head of the queue and routes it by the token
 * embedded in its name. Anonymous files first start a server session that renames them, files with
 * no cached endpoint resume their session to learn one, and files with an endpoint are sent and
 * deleted. Each HTTP callback either puts the file back or posts the next run, so the chain
 * advances by one file per reply.
 */
package com.lanviza.events;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.Log;

import com.lanviza.Constants;
import com.lanviza.core.AppInfo;
import com.lanviza.library.http.HttpCallback;
import com.lanviza.library.http.RequestParams;
import com.lanviza.network.upload.FeedbackUploader;
import com.lanviza.network.upload.NetworkUtils;
import com.lanviza.session.SessionInfo;
import com.lanviza.util.NameUtils;
import com.lanviza.text.PrefixFilter;
import com.lanviza.util.FileUtils;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Vector;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Uploads queued "lanviza-events.<token>.<n>" files from the app's files directory one at a time
 * on its own handler thread. Each finished request posts the next run. Any failure sets paused,
 * and nothing in this class clears it.
 */
public class BackgroundUploader {

    /**
     * Completes a plain upload. On success it counts the file's size in sentBytes, deletes the
     * file and posts the next run. On failure the file is not re-queued and no run is posted, so
     * the chain stops until scheduleUpload is called again. The file stays on disk and returns to
     * the queue only when a new uploader loads the directory.
     */
    public class SendFileCallback extends HttpCallback {

        private File file;

        public SendFileCallback(File file) {
            this.file = file;
        }

        @Override
        public void onSuccess(String response) {
            Log.d(Constants.TAG, "Success sending events to server, continuing to next file in queue");
            super.onSuccess(response);
            // The length is read before the delete so it still reflects the file's size;
            // pendingBytes is not reduced here.
            sentBytes += file.length();
            file.delete();
            // Posting instead of calling run directly lets this callback return before the next
            // file is taken.
            handler.postDelayed(uploadRunnable, 1);
        }

        @Override
        public void onFailure(Throwable e, String data) {
            super.onFailure(e, data);
            Log.e(Constants.TAG, "Could not send " + NameUtils.format(file.getAbsolutePath())
                    + " to server endpoint");
        }
    }

    /**
     * Handles the reply to resumeSession for a token with no cached endpoint. The response must be
     * JSON with an "endpointAddress" string, which is cached under the token so later files with
     * that token are uploaded directly.
     */
    public class ResumeSessionCallback extends HttpCallback {

        private File file;
        private String token;

        public ResumeSessionCallback(String token, File file) {
            this.file = file;
            this.token = token;
        }

        @Override
        public void onSuccess(String response) {
            super.onSuccess(response);
            Log.e(Constants.TAG,
                    "Resumed session with token " + NameUtils.format(token) + " => " + NameUtils.format(response));
            try {
                JSONObject json = new JSONObject(response);
                String endpointAddress = json.getString("endpointAddress");
                endpoints.put(token, endpointAddress);
                synchronized (lock) {
                    // uploadRunnable already removed this file from the head, so it goes back to
                    // index 0 and the posted run retries it, now finding its endpoint.
                    pendingFiles.add(0, file); // add again for processing
                }
                handler.post(uploadRunnable);
            } catch (Exception e) {
                Log.e(Constants.TAG, "Failed to process json response", e);
                // A missing key or bad JSON pauses the uploader, and the file is not put back in
                // the queue.
                paused = true;
            }
        }

        @Override
        public void onFailure(Throwable e, String data) {
            super.onFailure(e, data);
            Log.e(Constants.TAG, "Failed to start session ");
            paused = true;
        }
    }

    /**
     * Handles the reply to startSession for an anonymous file, choosing a path by the JSON
     * "status". With "ok", queued files are renamed to the server's "sessionToken" and a run is
     * posted. With "fail", the uploader pauses and, when "code" is 101, anonymous files are
     * deleted. Any other status or unparsable JSON also pauses it.
     */
    public class StartSessionCallback extends HttpCallback {

        private String anonymousToken;

        /*
         * We may have a pending anonymous startSession request
         * with an anonymous token.
         * If the server accepts this session, it will assign it
         * a new, legit token.
         */
        public StartSessionCallback(String anonymousToken) {
            this.anonymousToken = anonymousToken;
        }

        private void associateServerToken(String serverToken) {
            Log.v(Constants.TAG,
                    "Associating anonymous token " + NameUtils.format(anonymousToken) + " with server token " + NameUtils.format(serverToken));
            synchronized (lock) {
                // we need to find the events file and rename it
                String prefix = "lanviza-events." + anonymousToken + ".";
                for (int i = 0; i < pendingFiles.size(); ++i) {
                    // check if this is the file with the given anonymous token
                    File file = pendingFiles.elementAt(i);
                    if (file.getName().startsWith(prefix)) {
                        String newName = NameUtils.format(file.getParent() + "/lanviza-events." + serverToken + "."
                                + file.getName().substring(prefix.length()));
                        Log.v(Constants.TAG, "Found matching event file");
                        // Renames every queued file with the anonymous prefix in place, so
                        // "lanviza-events.anonymous-1600.2" becomes
                        // "lanviza-events.<serverToken>.2" and keeps its queue position.
                        file.renameTo(new File(newName));
                        // Replacing element i in place keeps the size unchanged, so the loop index
                        // stays valid and queue order is preserved.
                        pendingFiles.remove(i);
                        pendingFiles.add(i, new File(newName));
                    }
                }
            }
        }

        /**
         * Deletes from disk and drops from the queue every pending file whose name contains
         * "anonymous" anywhere, not only files with this callback's token. Their total size is
         * then subtracted from pendingBytes. Removal goes through the iterator so the Vector can
         * shrink during the walk.
         */
        private void deleteAnonymousFiles() {
            int numDeletedFiles;
            int bytesDeleted;
            synchronized (lock) {
                numDeletedFiles = 0;
                bytesDeleted = 0;
                Iterator<File> it = pendingFiles.iterator();
                while (it.hasNext()) {
                    File file = it.next();
                    String name = file.getName();
                    if (name.contains("anonymous")) {
                        bytesDeleted += file.length();
                        numDeletedFiles++;
                        file.delete();
                        it.remove();
                    }
                }
            }
            Log.d(Constants.TAG, numDeletedFiles + " files was deleted (total size : " + bytesDeleted + ")");
            pendingBytes -= bytesDeleted;
        }

        @Override
        public void onSuccess(String response) {
            super.onSuccess(response);
            Log.v(Constants.TAG, "Background uploader start session received");
            try {
                JSONObject json = new JSONObject(response);
                String status = json.getString("status");
                if (status != null && status.equals("ok")) {
                    // start session succeeded
                    String serverToken = json.getString("sessionToken");
                    // uploadAnonymousFile put the file back at index 0, so the posted run takes
                    // the renamed file first, and its server token now routes it to
                    // uploadPersistentFile.
                    associateServerToken(serverToken);
                    handler.post(uploadRunnable); // try uploading files
                } else if (status != null && status.equals("fail")) {
                    Log.i(Constants.TAG, "Background uploader will not start a session");
                    int code = json.getInt("code");
                    if (code == 101) {
                        deleteAnonymousFiles();
                    }
                    paused = true;
                } else {
                    Log.e(Constants.TAG, "Background uploader could not connect to server to start a session");
                    paused = true;
                }
            } catch (JSONException jsonException) {
                Log.e(Constants.TAG, "Background uploader could not parse json" + jsonException);
                paused = true;
            }
        }

        @Override
        public void onFailure(Throwable e, String data) {
            super.onFailure(e, data);
            Log.e(Constants.TAG, "Could not start session");
            paused = true;
        }
    }

    /**
     * pendingBytes is set when the directory is loaded and is reduced only by
     * deleteAnonymousFiles; sentBytes grows with each successful upload.
     */
    private long pendingBytes = 0, sentBytes = 0;
    private File persistentDir;
    /**
     * Queue ordered oldest first, with index 0 being the next file; the runnable and callbacks
     * change its structure under lock.
     */
    private Vector<File> pendingFiles = new Vector<>();
    private final Object lock = new Object();
    private boolean paused = false;
    private JSONObject metadata;
    /**
     * Maps a server session token to its upload endpoint and is filled only by
     * ResumeSessionCallback. It lives in memory, so a new instance resumes each token again.
     */
    private HashMap<String, String> endpoints = new HashMap<>();
    private SessionInfo config; // configuration
    private Handler handler;

    /**
     * If getFilesDir returns null, no files are loaded and handler stays null.
     */
    public BackgroundUploader(Context context, SessionInfo config) {
        this.metadata = config.getMetadata();
        this.config = config;
        this.persistentDir = context.getFilesDir();
        Log.d(Constants.TAG, "BackgroundUploader: persistentPath=" + persistentDir);
        if (persistentDir != null) {
            loadPendingFiles();
            HandlerThread ht = new HandlerThread("lanviza-background-uploader", 1);
            // The thread is started before its looper is read, because getLooper waits for a
            // started thread to prepare one.
            ht.start();
            this.handler = new Handler(ht.getLooper());
        }
    }

    /**
     * Lists the files matched by PrefixFilter, sorts them by last-modified time and replaces the
     * queue. It resets sentBytes to 0 and pendingBytes to their total size. When listFiles returns
     * null, the queue and counters are left unchanged.
     */
    private void loadPendingFiles() {
        File[] files = persistentDir.listFiles(new PrefixFilter("lanviza-events"));
        if (files == null) {
            return;
        }

        files = sortByAge(files);
        pendingFiles = new Vector<>();
        long known = 0;
        for (File file : files) {
            Log.d(Constants.TAG, "Found file: " + file + ": " + file.length() + " bytes");
            known += file.length();
            pendingFiles.add(file);
        }

        Log.v(Constants.TAG, "Total of " + known + " bytes are waiting to be sent");
        sentBytes = 0;
        pendingBytes = known;
    }

    public void scheduleUpload() {
        // The run waits 2000 ms, and each call posts one more run, each of which takes one file.
        handler.postDelayed(uploadRunnable, 2000);
    }

    /**
     * Builds startSession parameters from the token's start time, a computed duration, the app
     * identity and the metadata. A non-numeric timestamp makes Long.valueOf throw, which
     * processFile logs; the file then stays off the queue.
     */
    private void uploadAnonymousFile(final File file) {
        String token = getToken(file);
        // the start time follows the "anonymous-" prefix of the token
        String timestamp = token.substring(10);
        Log.v(Constants.TAG, "Found an anonymous disk event file to be uploaded: " + NameUtils.format(token)
                + ", with start time " + NameUtils.format(timestamp));
        long startTime = Long.valueOf(timestamp);
        // This is computed before the file is re-added, so findFileByToken searches only the files
        // still queued.
        long duration = computeDuration(startTime, file, token);
        AppInfo ai = config.getSessionState();
        String appToken =
                "" + ai.getPackageName() + "-" + ai.getVersionName() + "-" + ai.getBuildNumber() + "-" + ai.getPlatform();
        RequestParams params = new RequestParams();
        params.put(NameUtils.ParamKeys.APP_TOKEN, appToken);
        params.put(NameUtils.ParamKeys.TIMESTAMP, timestamp);
        params.put("duration", String.valueOf(duration));
        params.put(NameUtils.ParamKeys.METADATA, metadata.toString());
        params.put(NameUtils.ParamKeys.PROTOCOL_VERSION, String.valueOf(2));
        params.put("isOffline", "1");
        params.put("wifi", NetworkUtils.isWifiConnected() ? "on" : "off");
        params.put(NameUtils.ParamKeys.SDK_VERSION, "20210211-3326615");
        synchronized (lock) {
            // Putting the file back at the head before the request makes it the next file once
            // StartSessionCallback renames it and posts a run.
            pendingFiles.add(0, file);// add first
        }
        FeedbackUploader uploader = new FeedbackUploader(ai.getEndpoint());
        uploader.startSession(params, new StartSessionCallback(token));
    }

    /**
     * When the token's endpoint is cached, this reads the whole file into a string and sends it
     * there. Otherwise it asks the session endpoint to resume the token and leaves re-queuing to
     * ResumeSessionCallback. An IOException while reading reaches processFile.
     */
    private void uploadPersistentFile(final File file) throws IOException {
        final String token = getToken(file);
        if (endpoints.containsKey(token)) {
            final String ep = endpoints.get(token);
            final String contents = FileUtils.readContents(file);
            Log.v(Constants.TAG, "Sending persistent file to endpoint " + NameUtils.format(ep));
            FeedbackUploader uploader = new FeedbackUploader(ep);
            uploader.upload("20210211-3326615", token, contents, new SendFileCallback(file));
        } else {
            Log.d(Constants.TAG, "Resuming session for token " + NameUtils.format(token));
            RequestParams params = new RequestParams();
            params.put("sessionToken", token);
            AppInfo ainfo = config.getSessionState();
            final String endpoint = ainfo.getEndpoint();
            FeedbackUploader uploader = new FeedbackUploader(endpoint);
            uploader.resumeSession(params, new ResumeSessionCallback(token, file));
        }
    }

    /**
     * Any Throwable, including one from a null token, is logged and swallowed. The file has
     * already left the queue and no next run is posted.
     */
    private void processFile(final File file) {
        try {
            String token = getToken(file);
            boolean isAnonymous = token.startsWith("anonymous-");
            if (isAnonymous) {
                // An anonymous session needs a session started on the server first.
                uploadAnonymousFile(file);
            } else {
                // Files with a server token are uploaded, resuming their session when no endpoint is known yet.
                uploadPersistentFile(file);
            }
        } catch (Throwable t) {
            Log.e(Constants.TAG, "Exception while reading " + NameUtils.format(file.getAbsolutePath()), t);
        }
    }

    private Runnable uploadRunnable = new Runnable() {
        @Override
        public void run() {
            File file = null;
            synchronized (lock) {
                // Taking the head under lock keeps the removal from interleaving with callbacks
                // that insert at index 0. An empty queue does nothing and ends the chain.
                if (pendingFiles.size() > 0) {
                    file = pendingFiles.remove(0);
                }
            }
            if (file != null) {
                Log.v(Constants.TAG, "Uploading file " + NameUtils.format(file.getAbsolutePath()));
                processFile(file);
            }
        }
    };

    /**
     * Arrays.sort works in place and returns the same array. If sorting throws, each file's time
     * is logged and the array is returned as left by the sort.
     */
    private File[] sortByAge(File[] files) {
        try {
            Arrays.sort(files, fileAgeComparator);
        } catch (Exception e) {
            Log.e(Constants.TAG, "Exception while sorting these files:");
            for (File file : files) {
                Log.e(Constants.TAG, "     " + file.getAbsolutePath() + " @ " + file.lastModified());
            }
        }
        return files;
    }

    private String getToken(File file) {
        String fn = file.getAbsolutePath();
        int b = fn.lastIndexOf("/lanviza-events.");
        if (b >= 0) {
            // Skips the 16 characters of "/lanviza-events.", so ".../lanviza-events.abc.3"
            // yields "abc". A path without the prefix, or without a dot after the token, yields
            // null.
            b += 16;
            int e = fn.indexOf('.', b);
            // Since the dot is searched for past the prefix, any match is positive, and -1 means
            // no dot follows the token.
            if (e > 0) {
                return fn.substring(b, e);
            }
        }
        Log.e(Constants.TAG, "Could not parse token from " + NameUtils.format(fn));
        return null;
    }

    /**
     * For example, a startTime of 1600 and a newest queued file with the same token modified at
     * 5000 give 3400. An endTime of 0, which lastModified returns for a missing file, gives 0.
     */
    private long computeDuration(long startTime, File file, String token) {
        long endTime = file.lastModified();
        File recentFile = findFileByToken(token);
        if (recentFile != null) {
            // if we have a more recent file with the same token
            // then obviously the session has been continued since
            // and then this file was uploaded.
            // thus, we should take that file's last modified time
            // as the session's end time
            endTime = recentFile.lastModified();
        }
        if (endTime > 0) {
            return endTime - startTime;
        }
        return 0;
    }

    private File findFileByToken(String token) {
        // Scans from the back, so in an oldest-first queue the newest file with the token wins;
        // null means none is queued.
        for (int i = pendingFiles.size() - 1; i >= 0; --i) {
            String t = getToken(pendingFiles.get(i));
            if (t.equals(token)) {
                return pendingFiles.get(i);
            }
        }
        return null;
    }

    private Comparator<File> fileAgeComparator = new Comparator<File>() {
        @Override
        public int compare(File file, File file1) {
            // Ascending by lastModified, so the oldest file sorts first.
            return Long.compare(file.lastModified(), file1.lastModified());
        }
    };

    /**
     * The load-time total minus deleted anonymous files; it does not fall as uploads succeed.
     */
    public long getPendingBytes() {
        return pendingBytes;
    }

    public long getSentBytes() {
        return sentBytes;
    }

    public int getPendingCount() {
        // Vector's own synchronization covers this read without taking lock.
        return pendingFiles.size();
    }

    public boolean isQueueEmpty() {
        return pendingFiles.size() == 0;
    }

    /**
     * Set by the callbacks on any failure.
     */
    public boolean isPaused() {
        return paused;
    }

}
