/*
 * Stand-in for the feedback SDK's session server (the address handed to LanviZa.start, under
 * "/services/"): on 127.0.0.1 it starts sessions for the app tokens in apps.json beside it (and for
 * the "<package>-<version>-<build>-<platform>" tokens of sessions recorded offline of those apps),
 * resumes them, and stores the event batches (sent directly, to the collector, or uploaded from
 * disk) and screenshots it is sent, answering with the tokens and addresses the client reads.
 * It also keeps the feedback it is sent (with a session's token, or anonymous for an app of
 * apps.json) and the files attached to a session, which it serves back under files/<token>/<name>;
 * it answers the distribution check from the app's "distribution" flag, and offers the app's
 * "latest" build (its download address, and the update at session start) to older builds.
 */
package session;

import com.sun.net.httpserver.HttpExchange;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import loopback.LoopbackServer;

public class SessionServer extends LoopbackServer {

    /** A session the server started: the app token it was started with and what it was sent. */
    public static class Session {
        public final String appToken;
        public final Map<String, String> startParams;
        public final List<JSONObject> events = Collections.synchronizedList(new ArrayList<>());
        public final List<byte[]> screenshots = Collections.synchronizedList(new ArrayList<>());
        /** The files attached, by name. */
        public final Map<String, byte[]> files = Collections.synchronizedMap(new LinkedHashMap<>());

        Session(String appToken, Map<String, String> startParams) {
            this.appToken = appToken;
            this.startParams = startParams;
        }
    }

    private final JSONObject apps;
    /** The sessions started, by session token, in order. */
    public final Map<String, Session> sessions = Collections.synchronizedMap(new LinkedHashMap<>());
    /** The feedback forms received (fields and screenshot), in order. */
    public final List<Map<String, byte[]>> feedback = Collections.synchronizedList(new ArrayList<>());
    private final Map<String, Integer> counters = new ConcurrentHashMap<>();

    public SessionServer(Path appsFile) throws IOException {
        try {
            apps = new JSONObject(new String(Files.readAllBytes(appsFile), StandardCharsets.UTF_8));
        } catch (JSONException e) {
            throw new IOException(e);
        }
        start("/services/");
    }

    /** Every event the sessions were sent, in order of arrival per session. */
    public List<JSONObject> allEvents() {
        List<JSONObject> all = new ArrayList<>();
        synchronized (sessions) {
            for (Session session : sessions.values()) {
                synchronized (session.events) {
                    all.addAll(session.events);
                }
            }
        }
        return all;
    }

    @Override
    protected void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring("/services/".length());
        if (path.startsWith("files/")) {
            String[] parts = path.split("/", 3);
            Session session = parts.length == 3 ? sessions.get(parts[1]) : null;
            byte[] file = session == null ? null : session.files.get(parts[2]);
            exchange.sendResponseHeaders(file == null ? 404 : 200, file == null ? -1 : file.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(file == null ? new byte[0] : file);
            }
            return;
        }
        Map<String, byte[]> form = parseForm(exchange);
        JSONObject reply = new JSONObject();
        int status = 200;
        try {
            switch (path) {
                case "session/start": {
                    String appToken = text(form, "appToken");
                    JSONObject app = findApp(appToken);
                    if (app == null) {
                        reply.put("status", "fail").put("code", 101);
                        break;
                    }
                    String token = "session-" + (sessions.size() + 1);
                    Map<String, String> params = new HashMap<>();
                    for (Map.Entry<String, byte[]> field : form.entrySet()) {
                        params.put(field.getKey(), new String(field.getValue(), StandardCharsets.UTF_8));
                    }
                    sessions.put(token, new Session(appToken, params));
                    reply.put("status", "ok").put("sessionToken", token)
                            .put("endpointAddress", url()).put("collector", url() + "collector/")
                            .put("settings", app.optJSONObject("settings"));
                    JSONObject newer = newerBuild(app, params.get("buildId"));
                    if (newer != null) {
                        reply.put("update", new JSONObject().put("version", params.get("buildId"))
                                .put("newVersion", newer.getString("versionName")).put("changelog", newer.getString("changelog"))
                                .put("downloadUrl", newer.getString("downloadUrl")));
                    }
                    break;
                }
                case "feedback":
                case "feedback/anonymous": {
                    boolean known = path.equals("feedback") ? sessions.containsKey(text(form, "sessionToken"))
                            : findApp(text(form, "appToken")) != null;
                    if (!known) {
                        status = 404;
                        reply.put("status", "fail");
                        break;
                    }
                    feedback.add(form);
                    reply.put("status", "ok");
                    break;
                }
                case "distribution": {
                    JSONObject app = findApp(text(form, "appToken"));
                    if (app == null) {
                        status = 404;
                        reply.put("status", "fail");
                        break;
                    }
                    reply.put("status", app.optBoolean("distribution") ? "enabled" : "disabled");
                    JSONObject newer = newerBuild(app, text(form, "buildId"));
                    if (newer != null) {
                        reply.put("downloadUrl", newer.getString("downloadUrl"));
                    }
                    break;
                }
                case "file": {
                    String token = text(form, "sessionToken");
                    Session session = sessions.get(token);
                    if (session == null || !form.containsKey("file")) {
                        reply.put("status", "fail").put("message", "no session " + token);
                        break;
                    }
                    session.files.put(text(form, "name"), form.get("file"));
                    reply.put("status", "ok").put("url", url() + "files/" + token + "/" + text(form, "name"));
                    break;
                }
                case "session/resume": {
                    if (!sessions.containsKey(text(form, "sessionToken"))) {
                        reply.put("status", "fail").put("code", 102);
                        break;
                    }
                    reply.put("status", "ok").put("endpointAddress", url());
                    break;
                }
                case "events":
                case "collector/events": {
                    Session session = sessions.get(text(form, "token"));
                    if (session == null) {
                        status = 404;
                        reply.put("status", "fail");
                        break;
                    }
                    JSONArray events = new JSONObject(text(form, "events")).getJSONArray("events");
                    for (int i = 0; i < events.length(); i++) {
                        session.events.add(events.getJSONObject(i));
                    }
                    reply.put("status", "ok").put("received", events.length());
                    break;
                }
                case "screenshot": {
                    Session session = sessions.get(text(form, "sessionToken"));
                    if (session == null || !form.containsKey("screenshot")) {
                        status = 404;
                        reply.put("status", "fail");
                        break;
                    }
                    session.screenshots.add(form.get("screenshot"));
                    reply.put("status", "ok");
                    break;
                }
                default:
                    status = 404;
                    reply.put("status", "fail");
            }
        } catch (JSONException e) {
            status = 400;
        }
        answer(exchange, status, "application/json", reply.toString().getBytes(StandardCharsets.UTF_8));
    }

    /** The app of a token: a token of apps.json, or "<package>-..." of one of its apps. */
    private JSONObject findApp(String appToken) {
        if (appToken == null) {
            return null;
        }
        if (apps.has(appToken)) {
            return apps.optJSONObject(appToken);
        }
        for (java.util.Iterator<String> it = apps.keys(); it.hasNext(); ) {
            JSONObject app = apps.optJSONObject(it.next());
            if (appToken.startsWith(app.optString("package") + "-")) {
                return app;
            }
        }
        return null;
    }

    /** The app's "latest" build when it is newer than the build given, else null. */
    private static JSONObject newerBuild(JSONObject app, String build) {
        JSONObject latest = app.optJSONObject("latest");
        int current;
        try {
            current = Integer.parseInt(build);
        } catch (NumberFormatException e) {
            current = 0;
        }
        return latest != null && latest.optInt("versionCode") > current ? latest : null;
    }

    private static String text(Map<String, byte[]> form, String name) {
        byte[] value = form.get(name);
        return value == null ? null : new String(value, StandardCharsets.UTF_8);
    }

    /** The parts of a multipart/form-data body, by name. */
    private static Map<String, byte[]> parseForm(HttpExchange exchange) throws IOException {
        Map<String, byte[]> form = new HashMap<>();
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        byte[] body;
        try (InputStream in = exchange.getRequestBody()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            in.transferTo(out);
            body = out.toByteArray();
        }
        if (type == null || !type.contains("boundary=")) {
            return form;
        }
        byte[] delimiter = ("--" + type.substring(type.indexOf("boundary=") + 9)).getBytes(StandardCharsets.ISO_8859_1);
        int start = indexOf(body, delimiter, 0);
        while (start >= 0) {
            int headersStart = start + delimiter.length + 2;
            int next = indexOf(body, delimiter, headersStart);
            if (next < 0) {
                break;
            }
            int headersEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), headersStart);
            String headers = new String(body, headersStart, headersEnd - headersStart, StandardCharsets.UTF_8);
            int nameAt = headers.indexOf("name=\"") + 6;
            String name = headers.substring(nameAt, headers.indexOf('"', nameAt));
            byte[] value = new byte[next - 2 - (headersEnd + 4)];
            System.arraycopy(body, headersEnd + 4, value, 0, value.length);
            form.put(name, value);
            start = next;
        }
        return form;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = from; i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    /** Serves the apps of the given file (default: apps.json beside this file) until stopped. */
    public static void main(String[] args) throws IOException {
        SessionServer server = new SessionServer(Paths.get(args.length > 0 ? args[0] : "stubs/server/session/apps.json"));
        System.out.println(server.url());
    }
}
