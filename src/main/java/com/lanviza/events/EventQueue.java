/*
 * Buffers recorded events in memory and moves them out in batches, either over HTTP through the
 * session's FeedbackUploader or as JSON chunk files on disk that are sent later. Events enter
 * through add2, or through the EventSink and Transport methods that call it. add2 gives an event a
 * session-relative timestamp when it has none and appends it to pendingEvents. start(session)
 * builds the EventUploader thread on that same vector, and startUploader runs it. The thread's
 * loop writes to disk or sends, and the HTTP callbacks clear the in-flight flag, adjust the
 * backoff, and save or requeue data that failed. setConfig must come before start, and setToken
 * must come before any file can be written or scanned; eventLock guards the event vector and the
 * file list across all these threads.
 */
package com.lanviza.events;

import android.util.Log;

import com.lanviza.Constants;
import com.lanviza.core.Recorder;
import com.lanviza.event.Event;
import com.lanviza.library.http.HttpCallback;
import com.lanviza.network.upload.FeedbackUploader;
import com.lanviza.network.upload.NetworkUtils;
import com.lanviza.options.RecordingOptions;
import com.lanviza.text.StringUtils;
import com.lanviza.util.FileUtils;
import com.lanviza.util.RateCalculator;
import com.lanviza.sink.EventSink;
import com.lanviza.transport.Transport;
import com.lanviza.utils.json.JsonMap;
import com.lanviza.text.PrefixFilter;

import java.io.File;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Vector;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * All four interface entry points end in add2 or flushUploader, so every producer goes through the
 * same pause check and the same size cap.
 */
public class EventQueue implements EventSink, Transport {

    private static final int MAX_PENDING_EVENTS = 4096; // events added beyond this limit are dropped

    private static final String KEY_EVENTS = "events";
    private static final String KEY_COLLECTOR = "collector";
    /**
     * backoffMs is also the sleep between loop rounds, so even after successes the thread waits
     * 1000 ms per round; each failed send doubles it up to 15000 ms.
     */
    private static final int INITIAL_BACKOFF_MS = 1000;
    private static final int MAX_BACKOFF_MS = 15000;

    /**
     * Shared by reference with the uploader's events field. stop() swaps in a new vector, so an
     * uploader built earlier keeps the old one.
     */
    public Vector<Event> pendingEvents = new Vector<>();
    /**
     * Held for every read or change of pendingEvents and persistedFiles, which the callers, the
     * uploader thread and the HTTP callbacks all touch.
     */
    private final Object eventLock = new Object();

    /**
     * Used as a directory path: writeBatchToDisk puts chunk files under it and scanDiskFiles lists
     * it. While it is null, neither of them does anything.
     */
    private String token;
    private RecordingOptions sessionConfig;
    private EventUploader uploader;
    /**
     * Paths in send order. The head is sent next, and a failed file is put back at the head so it
     * is retried first.
     */
    private List<String> persistedFiles = new Vector<>();
    /**
     * Starts at 0 and is raised before each write, so the first file this instance writes ends in
     * 000001.
     */
    private int chunkSeq = 0;
    private RateCalculator calculator = new RateCalculator();
    /**
     * True while an HTTP request is in flight. The loop skips work while it is set, and a callback
     * or a caught exception clears it.
     */
    private boolean sending = false;
    private int backoffMs = INITIAL_BACKOFF_MS;
    /**
     * Set when a disk file is sent and cleared when the next memory batch goes out; only the log
     * message reads it.
     */
    private boolean sendingPersisted = false;
    private boolean offlineMode = false;

    @Override
    public String toString() {
        String s = new StringBuilder()
                .append("EventQueue ").append(super.toString())
                .append(" (size of pending events=")
                .append(pendingEvents.size())
                .append(")\n")
                .toString();
        // Events are listed under eventLock so the loop does not see the uploader remove entries
        // part way through.
        synchronized (this.eventLock) {
            for (Event e : pendingEvents) {
                s += e.toString() + "\n";
            }
            s += " (size = " + pendingEvents.size() + ")";
        }
        return s;
    }

    /**
     * Keeps list order, so the server gets events in the order they were queued.
     */
    private static JSONArray eventsToJson(List<Event> events) {
        JSONArray arr = new JSONArray();
        for (Event e : events) {
            arr.put(e.toJson());
        }
        return arr;
    }

    /**
     * Reads the collector back from a saved chunk. It returns null when the text is not JSON or
     * has no "collector" key, because getString throws JSONException in both cases.
     */
    private static String parseCollector(String contents) {
        try {
            JSONObject json = new JSONObject(contents);
            return json.getString(KEY_COLLECTOR);
        } catch (JSONException e) {
            return null;
        }
    }

    /**
     * Recovers the session token that writeBatchToDisk put in the file name, so a file can be sent
     * under the session it was written for.
     */
    private static String parseTokenFromFileName(String filename) {
        int start = filename.lastIndexOf("/lanviza-events.");
        if (start >= 0) {
            // Skips the 16 characters of "/lanviza-events." so start points at the token. For
            // ".../lanviza-events.abc.000007" this returns "abc"; a name without the prefix or
            // without a dot after the token yields null.
            start += 16;
            int end = filename.indexOf('.', start);
            if (end > 0) {
                return filename.substring(start, end);
            }
        }
        Log.e(Constants.TAG, "Could not parse token from " + filename);
        return null;
    }

    /**
     * Called once at the start of run(). listFiles returns null when the directory is missing or
     * cannot be read, and the order of the files it returns is not defined.
     */
    private void scanDiskFiles() {
        if (token == null) {
            return;
        }
        final File[] files = new File(token).listFiles(new PrefixFilter("lanviza-events"));
        if (files == null) {
            return;
        }
        synchronized (eventLock) {
            for (File f : files) {
                // An anonymous file is BackgroundUploader's: it starts a session for it first.
                if (!f.getName().contains("anonymous")) {
                    persistedFiles.add(f.getAbsolutePath());
                }
            }
        }
    }

    /**
     * A read-only live view of the current vector. A view taken before stop() still shows the old
     * vector.
     */
    public List<Event> getEvents() {
        return Collections.unmodifiableList(pendingEvents);
    }

    /**
     * add2 drops events while this is true. Without an uploader it returns false, so events are
     * still queued before start().
     */
    public boolean isUploadPaused() {
        if (uploader != null) {
            return uploader.closed;
        } else {
            return false;
        }
    }

    /**
     * From here on the loop writes batches to disk instead of sending them. The flush makes it
     * write partial batches too, until memory is empty.
     */
    public void enableOfflineMode() {
        Log.v(Constants.TAG, "Enabling offline-mode for this session");
        offlineMode = true;
        flushUploader();
    }

    /**
     * The uploader is a Thread, so this may run once per uploader; a second start() on the same
     * instance throws IllegalThreadStateException.
     */
    public void startUploader() {
        if (uploader != null) {
            uploader.start();
        }
    }

    public void flushUploader() {
        if (uploader != null) {
            uploader.requestFlush();
        }
    }

    public void setToken(String token) {
        this.token = token;
    }

    /**
     * Stops the uploader to release the resources
     */
    @Override
    public synchronized void stop() {
        // Closing first makes add2 reject new events before the final flush.
        setClosing(true);

        // force a flush and stop the uploader
        flushUploader();
        if (uploader != null) {
            // The thread keeps its own reference to the old vector, so it can go on flushing those
            // events until its exit check passes, while later add2 calls fill the new vector.
            uploader.requestStop();
            uploader = null;
            // empty the pending events vector
            pendingEvents = new Vector<>();
        }
    }

    /**
     * Writes every in-memory event to disk on the caller's thread without stopping the loop.
     * requestFlush must come first: without it a remainder smaller than batchSize is never taken,
     * and drainRemaining would loop forever. Taken events leave memory even if the write is
     * skipped, so the loop always ends.
     */
    public void drainAndFlush() {

        setClosing(true);

        // force a flush and write the remaining events to disk
        if (uploader != null) {
            uploader.requestFlush();
            uploader.drainRemaining();
        }
    }

    /**
     * Does nothing before start(); the flag lives on the uploader.
     */
    public void setClosing(boolean shouldClose) {
        if (uploader != null) {
            uploader.closed = shouldClose;
        }
    }

    /**
     * Must be set before start(), which reads the batch size from it.
     */
    public void setConfig(RecordingOptions sessionConfig) {
        this.sessionConfig = sessionConfig;
    }

    /**
     * Background loop that owns batching, retries and the exit check. The stop and flush flags are
     * set from other threads.
     */
    public class EventUploader extends Thread {
        private final Recorder session;
        private final FeedbackUploader collectorClient;
        private final Vector<Event> events;
        /**
         * A memory batch goes out only when at least this many events are waiting, unless a flush
         * was requested.
         */
        private final int batchSize;
        private boolean stopRequested = false;
        private boolean flushRequested = false;

        private boolean closed = false;

        public EventUploader(Recorder session, Vector<Event> events, int bufferSize) {
            super("lanviza-event-manager");
            this.session = session;
            this.collectorClient = session.getClient();
            this.events = events;
            this.batchSize = bufferSize;
        }

        /**
         * Runs one online round: the oldest disk file first, then at most one memory batch. When
         * the head file is an anonymous one, the method returns early, so memory batches also wait
         * until that file is renamed.
         */
        private void sendNextPersistedOrMemory() {
            if (collectorClient != null) {
                String fileToSend = null;
                synchronized (eventLock) {
                    if (persistedFiles.size() > 0) {
                        Log.d(Constants.TAG, "There are " + persistedFiles.size() + " files on disk, waiting to be sent");
                        fileToSend = persistedFiles.get(0);
                        if (fileToSend.contains("anonymous")) {
                            Log.d(Constants.TAG, "Can't send anonymous file to the server, waiting to be renamed");
                            return;
                        }
                        persistedFiles.remove(0);
                    }
                }
                if (fileToSend != null) {
                    sendingPersisted = true;
                    sendPersistedFile(fileToSend);
                }
            }
            List<Event> nextBatch = null;
            synchronized (eventLock) {
                // With batchSize 50: 30 waiting events and no flush send nothing; 120 events send
                // 50 now and leave 70 for later rounds. flushRequested stays set until a take
                // empties the vector.
                if (flushRequested || events.size() >= batchSize) {
                    Log.d(Constants.TAG, "There are " +  events.size() + " events in memory, sending out a batch of " + batchSize);
                    nextBatch = takeBatch(batchSize);
                    if (events.isEmpty()) {
                        flushRequested = false;
                    }
                }
            }
            if (nextBatch != null) {
                if (sendingPersisted) {
                    // this is executed when the events from disk are flushed up
                    sendingPersisted = false;
                    Log.d(Constants.TAG, "All persistent events from disk have been sent to server");
                }
                sendBatch(nextBatch);
            }

        }

        /**
         * Uses the same selection rule as the online path, and writes the same JSON shape as
         * sendBatch, so sendPersistedFile can later read the collector back.
         */
        private void sendMemoryBatch() {
            // saves the next batch to disk instead of sending it
            try {
                List<Event> nextBatch = null;
                synchronized (eventLock) {
                    if (flushRequested || events.size() >= batchSize) {
                        nextBatch = takeBatch(batchSize);
                        if (events.isEmpty()) {
                            flushRequested = false;
                        }
                    }
                }
                if (nextBatch != null) {
                    JSONArray json = eventsToJson(nextBatch);
                    JSONObject jsonChunk = new JSONObject();
                    jsonChunk.put(KEY_EVENTS, json);
                    if (collectorClient != null) {
                        final String collector = collectorClient.collector;
                        if (collector != null) {
                            jsonChunk.put(KEY_COLLECTOR, collector);
                        }
                    }

                    String s = jsonChunk.toString();
                    String token = session != null ? session.getEndpoint() : Recorder.ANONYMOUS_SESSION_ID;
                    writeBatchToDisk(token, s);
                }
            } catch (Exception e) {
                Log.e(Constants.TAG, "Failed to save events to disk", e);
            }
        }

        /**
         * The exit check runs after each round, so after requestStop the loop keeps going until
         * any flush is done and memory is empty. It sleeps every iteration, including while a
         * request is in flight.
         */
        @Override
        public void run() {
            Log.d(Constants.TAG, "Starting event uploader background thread");
            scanDiskFiles();
            for (; ; ) {
                if (!sending) {
                    // A local copy, so the null check and the isInvalidateAppbar call see the same
                    // object even if setConfig runs meanwhile.
                    final RecordingOptions options = sessionConfig;

                    if (offlineMode ||
                            (options != null && options.isInvalidateAppbar() && !NetworkUtils.isConnected())) {
                        sendMemoryBatch();
                    } else {
                        sendNextPersistedOrMemory();
                    }

                }
                if (stopRequested && !flushRequested && events.isEmpty()) {
                    break;
                }
                pause(backoffMs);
            }
        }

        /**
         * Sends the file's raw contents under the token taken from its name. When the chunk names
         * a collector, the collector-specific call is used. The path has already left
         * persistedFiles; on success the callback deletes the file and on failure it requeues it.
         */
        private void sendPersistedFile(final String filename) {
            try {
                String contents = FileUtils.readFile(filename);
                String token = parseTokenFromFileName(filename);
                String collector = parseCollector(contents);
                sending = true;
                if (collector == null) {
                    collectorClient.sendEvents("20210211-3326615", token, contents, new PersistentFileSender(filename));
                } else {
                    collectorClient.sendEventsToCollector("20210211-3326615", token, collector, contents, new PersistentFileSender(filename));
                }
            } catch (Exception e) {
                sending = false;
                Log.e(Constants.TAG, "Exception while reading persistent file " + filename, e);
            }
        }

        /**
         * Runs on whichever thread calls drainAndFlush, not on the uploader thread.
         */
        private void drainRemaining() {
            // we assume no more events will be coming our way
            while (!events.isEmpty()) {
                sendMemoryBatch();
            }
        }

        /**
         * Callers hold eventLock. Events are removed from the front in order, so the batch is
         * never bigger than n and is empty when memory is empty.
         */
        private List<Event> takeBatch(int n) {
            Vector<Event> batch = new Vector<>(n);
            while (n > 0 && events.size() > 0) {
                batch.add(events.remove(0));
                n--;
            }
            return batch;
        }

        /**
         * Without a session the chunk goes to disk under the anonymous id. The send loop skips
         * files whose names contain "anonymous" until updateTokenInFileNames renames them.
         */
        private void sendBatch(List<Event> nextBatch) {
            try {
                if (nextBatch.size() == 0) {
                    return;
                }

                JSONArray json = eventsToJson(nextBatch);
                JSONObject jsonChunk = new JSONObject();
                jsonChunk.put(KEY_EVENTS, json);
                if (collectorClient != null) {
                    final String collector = collectorClient.collector;
                    if (collector != null) {
                        jsonChunk.put(KEY_COLLECTOR, collector);
                    }
                }

                String s = jsonChunk.toString();
                if (session == null) {
                    Log.v(Constants.TAG, "Session has not been started, saving this batch to disk under token " + Recorder.ANONYMOUS_SESSION_ID);
                    writeBatchToDisk(Recorder.ANONYMOUS_SESSION_ID, s);
                } else {
                    // Set before the call so the next loop round does not start a second request;
                    // MemoryBatchSender clears it.
                    sending = true;
                    HttpCallback cb = new MemoryBatchSender(s, session);
                    collectorClient.sendEvents("20210211-3326615", session.getEndpoint(), s, cb);
                }
            } catch (Exception e) {
                Log.e(Constants.TAG, "Failed to send events over the wire", e);
                sending = false;
            }
        }

        public void requestStop() {
            stopRequested = true;
        }

        /**
         * Lets later rounds take batches smaller than batchSize until memory is empty.
         */
        public void requestFlush() {
            flushRequested = true;
            synchronized (eventLock) {
                Log.d(Constants.TAG, "Forcing a flush of all " + events.size() + " events that are in memory");
            }
        }

        /**
         * An interrupt only cuts one sleep short; the loop goes on and only its exit check ends
         * it.
         */
        private void pause(long millis) {
            try {
                Thread.sleep(millis);
            } catch (InterruptedException ignored) {
            }
        }

        /**
         * Renames each file whose path contains "anonymous" to carry newToken. The list entry is
         * replaced in place, so the file keeps its place in the send order.
         */
        public void updateTokenInFileNames(String newToken) {
            Log.v(Constants.TAG, new StringBuilder().append("Update saved file names with new token (").append(StringUtils.sanitize(newToken)).append(")").toString());
            synchronized (eventLock) {
                for (int i = 0; i < persistedFiles.size(); i++) {
                    String fileName = StringUtils.sanitize(persistedFiles.get(i));
                    if (fileName.contains("anonymous")) {
                        File file = new File(fileName);
                        String[] parts = fileName.split("\\.");
                        String parentPath = file.getParent();
                        // Keeps only the last dot-separated part, the sequence number.
                        // ".../lanviza-events.<old>.000004" becomes
                        // ".../lanviza-events.<newToken>.000004".
                        String newFilename = StringUtils.sanitize(parentPath + "/lanviza-events." + newToken + "." + parts[parts.length-1]);
                        Log.v(Constants.TAG, "Found matching event file, renaming to " + StringUtils.sanitize(newFilename));
                        file.renameTo(new File(newFilename));
                        persistedFiles.remove(i);
                        persistedFiles.add(i, newFilename);
                    }
                }
            }
        }
    }

    /**
     * Keeps the serialized chunk so that a failure can save exactly the bytes that were sent.
     */
    public class MemoryBatchSender extends HttpCallback {

        private String s;
        private final Recorder session;

        public MemoryBatchSender(String s, Recorder session) {
            this.s = s;
            this.session = session;
        }

        @Override
        public void onFinish() {
            super.onFinish();
            // Clearing the flag lets the next loop round send again.
            sending = false;
        }

        @Override
        public void onSuccess(String result) {
            super.onSuccess(result);
            Log.d(Constants.TAG, "Successfully sent events from memory over the wire");
            backoffMs = INITIAL_BACKOFF_MS;
        }

        /**
         * The failed chunk goes to disk under the session endpoint, so it is retried through the
         * persisted-file path. From 1000 ms, four failures in a row give 2000, 4000, 8000 and then
         * 15000, because 16000 is capped.
         */
        @Override
        public void onFailure(Throwable e, String result) {
            super.onFailure(e, result);
            Log.d(Constants.TAG, "Failed to send some events over the wire, saving to disk");
            String token = session != null ? session.getEndpoint() : Recorder.ANONYMOUS_SESSION_ID;
            writeBatchToDisk(token, s);
            backoffMs = Math.min(backoffMs * 2, MAX_BACKOFF_MS);
        }
    }

    /**
     * The file's name goes with the request, so the file can be deleted once the server accepts it
     * or put back at the head of the queue if sending fails.
     */
    public class PersistentFileSender extends HttpCallback {

        private String filename;

        private PersistentFileSender(String filename) {
            this.filename = filename;
        }

        @Override
        public void onFinish() {
            super.onFinish();
            sending = false;
        }

        @Override
        public void onSuccess(String result) {
            super.onSuccess(result);
            Log.d(Constants.TAG, new StringBuilder().append("Successfully sent ").append(filename).append(" over the wire").toString());
            // Deleted only after success; until then the file stays on disk for a retry.
            new File(filename).delete();
            backoffMs = INITIAL_BACKOFF_MS;
        }

        @Override
        public void onFailure(Throwable e, String result) {
            Log.d(Constants.TAG, new StringBuilder().append("Failed to send ").append(filename).append(" over the wire, adding back to queue").toString());
            super.onFailure(e, result);
            synchronized (eventLock) {
                // Put at index 0 so the same file is tried first next time, ahead of newer files.
                persistedFiles.add(0, filename);
            }
            backoffMs = Math.min(backoffMs * 2, MAX_BACKOFF_MS);
        }
    }

    /**
     * Builds the thread without starting it; startUploader does that. Renames files written before
     * the session existed so they can be sent, and restarts the timestamp calculation for the new
     * session.
     */
    public void start(Recorder session) {
        this.uploader = new EventUploader(session, pendingEvents, sessionConfig.getEventBufferSize());
        applyTokenToUploader();
        calculator.reset();
    }

    private void applyTokenToUploader() {
        if (uploader.session != null) {
            uploader.updateTokenInFileNames(uploader.session.getEndpoint());
        }
    }

    /**
     * Adds an event to the pending events queue. The event is dropped when the queue is full.
     *
     * @param event the event to add
     */
    public synchronized void add2(Event event) {
        add2(event, null);
    }

    /**
     * Timestamp -1 marks an event with no time yet. It is filled only once a session exists, using
     * calculator with the given time (or the current time) and the session's last touch time. An
     * event that arrives when 4096 are waiting is dropped without notice.
     */
    public synchronized void add2(Event event, Long timestamp) {
        if (isUploadPaused()) {
            return;
        }

        if (uploader != null && uploader.session != null) {
            if (event.getTimestamp() == -1) {
                if (timestamp == null)
                    timestamp = System.currentTimeMillis();

                double sessionTimeMilli = calculator.computeRate(timestamp, uploader.session.getLastTouchTime());
                event.setTimestamp(sessionTimeMilli);
            }
        }

        synchronized (eventLock) {
            if(this.pendingEvents.size() < MAX_PENDING_EVENTS) {
                this.pendingEvents.add(event);
            }
        }
    }

    /**
     * The token parameter becomes the name segment, while the token field is the directory. A
     * failed write is only logged, and the file is not queued.
     */
    private void writeBatchToDisk(String token, String s) {
        if (this.token == null) {
            Log.v(Constants.TAG, "Cannot save events to disk, path is not defined");
            return;
        }
        // Each written chunk gets the next sequence number, padded to at least six digits. With
        // token "abc" and chunkSeq 7 the file is "<dir>/lanviza-events.abc.000007".
        chunkSeq++;
        final StringBuilder builder = new StringBuilder();
        final String filename = builder
                .append(this.token).append("/")
                .append("lanviza-events")
                .append(".").append(token).append(".")
                .append(String.format("%06d", chunkSeq)).toString();
        Log.v(Constants.TAG, new StringBuilder().append("Writing ").append(s.length()).append(" bytes to disk at ").append(StringUtils.sanitize(filename)).toString());
        try {
            // Encoded as UTF-8, so the length logged on the line above counts chars, not bytes.
            FileUtils.writeFile(filename, s.getBytes("UTF-8"));
            Log.v(Constants.TAG, "Saved to disk " + s.getBytes().length + " bytes");
            synchronized (eventLock) {
                persistedFiles.add(filename);
            }
        } catch (Exception e) {
            Log.e(Constants.TAG, new StringBuilder().append("Could not save persistent data for token ").append(StringUtils.sanitize(token)).toString(), e);
        }
    }

    /**
     * Wraps the action under the "type" key in a one-entry map and queues it as an event of kind
     * 16.
     */
    public void addTypedEvent(int action) {
        final HashMap<String, Object> map = new HashMap<>(1);
        map.put("type", action);
        final Event event = new Event(16, map);
        add2(event);
    }

    /**
     * Like the single-argument form, but with one extra key and value in the map.
     */
    public void addTypedEvent(int eventType, String actionKey, Object actionValue) {
        final HashMap<String, Object> map = new HashMap<>(2);
        map.put("type", eventType);
        map.put(actionKey, actionValue);
        final Event event = new Event(16, map);
        add2(event);
    }

    @Override
    public void record(Event event) {
        add2(event);
    }

    @Override
    public void flush() {
        flushUploader();
    }

    /**
     * The JsonMap goes in as the value under key, with type as the event's "type".
     */
    @Override
    public void send(int type, String key, JsonMap data) {
        addTypedEvent(type, key, data);
    }

    @Override
    public void sendEvent(Event event) {
        add2(event);
    }
}
