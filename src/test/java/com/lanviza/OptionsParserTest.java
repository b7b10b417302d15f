/*
 * Checks that the server's settings prevail over the app's option strings. The app asks for logcat
 * and video but not cpu; the server force-enables cpu, force-disables logcat and turns video off
 * with a flag. For session length, the app's unlimited gives way to the server's 5m (300,000 ms),
 * while the app's 30s (30,000 ms) is kept. So in these cases the server's length acts as a
 * ceiling. The server's interval of 2 seconds (2,000 ms) replaces the app's 0.5.
 */
package com.lanviza;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.lanviza.options.OptionsParser;
import com.lanviza.options.RecordingOptions;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OptionsParserTest {

    @Test
    public void theServersSettingsOverrideTheAppsOptions() throws Exception {
        SettingsProvider server = new SettingsProvider(new JSONObject(
                "{\"force-enabled\":[\"cpu\"],\"force-disabled\":[\"logcat\"],"
                        + "\"flags\":{\"disable-video-recording\":true},"
                        + "\"options\":[\"session-length=5m\",\"screenshot-interval=2\"]}"));

        RecordingOptions options = new OptionsParser(server).parseOptions(
                new String[] {"logcat", "video", "session-length=unlimited", "screenshot-interval=0.5"});

        assertTrue(options.isCpuEnabled());
        assertFalse(options.isLogcatEnabled());
        assertFalse(options.isVideoEnabled());
        assertEquals(5 * 60 * 1000, options.getSessionLength());
        assertEquals(2000, options.getScreenshotInterval());

        // A new parser is made with the same settings, and the app's shorter length survives.
        RecordingOptions shorter = new OptionsParser(server).parseOptions(new String[] {"session-length=30s"});
        assertEquals(30 * 1000, shorter.getSessionLength());
    }
}
