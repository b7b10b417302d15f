/*
 * Checks that files handed to LanviZa.attachFile reach the session server and are announced in the
 * session as meta events of code 23 that carry name, url and size. It also checks that a session
 * keeps only five files, that a file over 15 MB is refused, and that a repeated name is renamed.
 * Recording starts before each test, and both tests then poll the server's record of the first
 * session until the uploads arrive.
 */
package com.lanviza;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.RandomAccessFile;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import session.SessionServer;

public class FileAttachmentTest extends SessionServerFixture {
    private SessionServer.Session session;

    @Before
    public void startSdk() throws Exception {
        startRecording();
        // The tests take the server's first session to be keyed "session-1", and its files map
        // fills in as uploads land, so it is read again inside each await.
        session = server.sessions.get("session-1");
    }

    private File file(String name, String text) throws Exception {
        // Each file gets its own new temporary directory under the cache dir, so two files both
        // named log.txt can exist side by side and the second does not overwrite the first before
        // it is uploaded.
        File file = new File(Files.createTempDirectory(activity.getCacheDir().toPath(), "attach").toFile(), name);
        Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
        return file;
    }

    /** The attachment events (meta 23) the session's server received. */
    private List<JSONObject> attachments() {
        // Collects the inner data object rather than the whole event, so callers can read name,
        // url and size straight from it.
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject event : server.allEvents()) {
            JSONObject data = event.optJSONObject("data");
            if (event.optInt("type") == 16 && data.optInt("type") == 23) {
                found.add(data);
            }
        }
        return found;
    }

    @Test
    public void twoFilesAreAttachedAndASixthIsRefused() throws Exception {
        LanviZa.attachFile(file("log.txt", "first"));
        LanviZa.attachFile(file("trace.txt", "second"));

        // The uploads happen in the background, so the test polls until both announcements have
        // arrived.
        assertTrue(await(() -> attachments().size() == 2));
        assertEquals("first", new String(session.files.get("log.txt"), StandardCharsets.UTF_8));
        // Index 1 assumes the announcements arrive in the order the files were attached.
        JSONObject trace = attachments().get(1);
        assertEquals("trace.txt", trace.getString("name"));
        // The url is built from the server's base url, then "files/", the session key and the file
        // name.
        assertEquals(server.url() + "files/session-1/trace.txt", trace.getString("url"));
        // The size is sent as a string: "second" is 6 bytes in UTF-8, which gives "6".
        assertEquals("6", trace.getString("size"));

        // Four more files make six in all, and d.txt is the sixth.
        for (String name : new String[] {"a.txt", "b.txt", "c.txt", "d.txt"}) {
            LanviZa.attachFile(file(name, name));
        }
        assertTrue(await(() -> attachments().size() == 5));
        // Waits a little longer so that a sixth upload, if one were made, would have time to land
        // before the count is checked.
        Thread.sleep(500);
        assertEquals(5, session.files.size());
        assertFalse(session.files.containsKey("d.txt"));
    }

    @Test
    public void aFileOver15MbIsRefusedAndANameUsedTwiceGetsACounter() throws Exception {
        File big = new File(activity.getCacheDir(), "big.bin");
        try (RandomAccessFile out = new RandomAccessFile(big, "rw")) {
            // setLength makes a file of 15 × 1024 × 1024 + 1 = 15,728,641 bytes, one byte over the
            // limit, without writing its contents.
            out.setLength(15L * 1024 * 1024 + 1);
        }
        LanviZa.attachFile(big);
        LanviZa.attachFile(file("log.txt", "one"));
        LanviZa.attachFile(file("log.txt", "two"));

        // Only the two log.txt files are expected: the big file is refused and both small ones are
        // kept.
        assertTrue(await(() -> session.files.size() == 2));
        // The second log.txt is stored as log-0.txt, with the counter inserted before the
        // extension and starting at 0, while the first keeps its name.
        assertEquals("two", new String(session.files.get("log-0.txt"), StandardCharsets.UTF_8));
        assertFalse(session.files.containsKey("big.bin"));
    }
}
