/*
 * Tests the update offer. With the token distributed-app-token, the server reports a newer build
 * and the SDK shows an AlertDialog. Yes opens the build's download, and no sends the session a
 * meta event of code 16 with reason 2. With the fixture's default token, nothing is offered and
 * the distribution status is all false. The helpers wait on the main looper through await before
 * the dialog or the status is read.
 */
package com.lanviza;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import java.util.concurrent.atomic.AtomicReference;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

public class UpdateTest extends SessionServerFixture {
    private static DistributionStatus distributionStatus() throws InterruptedException {
        // The callback may run on a thread other than the one that polls, so an AtomicReference
        // holds the status and makes it visible to the await below.
        AtomicReference<DistributionStatus> status = new AtomicReference<>();
        LanviZa.requestDistributionStatus(status::set);
        assertTrue(await(() -> status.get() != null));
        return status.get();
    }

    private static AlertDialog updatePrompt() throws InterruptedException {
        // Waits until a dialog has been created and is showing, because the prompt appears only
        // after the SDK has heard from the server.
        assertTrue(await(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing()));
        AlertDialog prompt = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("New version is available!", shadowOf(prompt).getTitle().toString());
        return prompt;
    }

    @Test
    public void aNewerBuildIsOfferedAndYesOpensItsDownload() throws Exception {
        LanviZa.start(activity, "distributed-app-token", server.url());

        AlertDialog prompt = updatePrompt();
        // The message ends with the version of the newer build, here 1.2.
        assertTrue(shadowOf(prompt).getMessage().toString().endsWith("version 1.2 ?"));
        prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Running the looper lets the click's work finish, so the download intent has been started
        // before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent download = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, download.getAction());
        assertEquals("https://downloads.example/app-1.2.apk", download.getDataString());

        // After the prompt, the status reports distribution on, an update available and the same
        // download url.
        DistributionStatus status = distributionStatus();
        assertTrue(status.isEnabled());
        assertTrue(status.isAutoUpdateAvailable());
        assertEquals("https://downloads.example/app-1.2.apk", status.getAutoUpdateDownloadUrl());
    }

    @Test
    public void noUpdateIsOfferedWhenTheServerHasNoNewerBuild() throws Exception {
        startRecording();

        DistributionStatus status = distributionStatus();
        assertFalse(status.isEnabled());
        assertFalse(status.isAutoUpdateAvailable());
        // No dialog was ever created.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void aDeclinedUpdateIsReportedToTheSessionAsIgnored() throws Exception {
        LanviZa.start(activity, "distributed-app-token", server.url());

        updatePrompt().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // Declining starts no activity.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertTrue(await(() -> {
            for (JSONObject event : server.allEvents()) {
                JSONObject data = event.optJSONObject("data");
                if (event.optInt("type") == 16 && data.optInt("type") == 16 && data.optInt("reason") == 2) {
                    return true;
                }
            }
            return false;
        }));
    }
}
