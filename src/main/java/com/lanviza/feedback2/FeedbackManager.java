/*
 * Turns a device shake into a feedback prompt. startSensing registers a ShakeDetector on the
 * accelerometer, whose callback runs handleShake. handleShake takes the busy flag, checks the
 * prompt limit and the current activity, then collectMetadata captures a screenshot and gathers
 * session fields into a map. The metadata callback derives a bundleId from that map and shows a
 * Yes/No prompt; Yes opens either the configured feedback URL or ProvideFeedbackActivity.
 * handleShakeWithCapture opens feedback directly without a prompt. The fields dialog, bundleId,
 * timestamp and busy are shared by these callbacks, and busy is released on each early return or
 * in the metadata callback's finally block.
 */
package com.lanviza.feedback2;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.net.Uri;
import android.util.Log;

import com.lanviza.Constants;
import com.lanviza.FeedbackOptions;
import com.lanviza.FeedbackVerifier;
import com.lanviza.activities.ProvideFeedbackActivity;
import com.lanviza.common.constants.DialogStrings;
import com.lanviza.common.constants.LogMessages;
import com.lanviza.common.constants.MetadataKeys;
import com.lanviza.core.AppInfo;
import com.lanviza.common.util.DialogUtils;
import com.lanviza.common.util.ReportFormatter;
import com.lanviza.util.view.ScreenshotData;
import com.lanviza.capture.ScreenCapturer;
import com.lanviza.capture.SnapshotCallback;
import com.lanviza.localization.Localizer;
import com.lanviza.localization.LocalizerProvider;
import com.lanviza.session.ActivityTracker;
import com.lanviza.session.SessionInfo;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicBoolean;

public class FeedbackManager
  {
    /**
     * Receives the map built by collectMetadata, or null when a bundleId is already stored and
     * should be reused as it is.
     */
    public interface FeedbackCallback
      {
        public void onMetadataCollected(final HashMap<String, Object> pMetadata);
      }

    /**
     * Starts as DONT_CARE. It is put into every metadata map, reset to DONT_CARE just before
     * feedback opens, read by isRequestingScreenshot and isRequestingVideo, and overwritten by
     * copyStateFrom.
     */
    private final ProvideFeedbackActivity.FeedbackState feedbackState;
    private ActivityTracker activityTracker;
    private AlertDialog dialog;
    private final SensorManager sensorManager;
    private ShakeDetector sensorListener;
    /**
     * Elapsed seconds taken from the ELAPSED_TIME metadata entry, and passed on to the feedback
     * screen or URL together with bundleId.
     */
    private float timestamp;
    private SessionInfo session;
    /**
     * Set by toBundleId from collected metadata and cleared when the prompt is declined or
     * cancelled, or when feedback opens. While it is non-null, a new shake skips metadata
     * collection and reuses it.
     */
    private Integer bundleId;
    private FeedbackOptions options;
    private FeedbackVerifier verifier;
    private Localizer prefs;
    private boolean enabled;
    /**
     * Counts prompts opened by handleShake and is compared with the config's getMaxShakes. Only
     * dismissDialog lowers it.
     */
    private int dialogCount = 0;
    /**
     * Held from the start of shake handling until the metadata callback finishes, so a second
     * shake arriving meanwhile, from the sensor or notifyShake, is dropped.
     */
    private AtomicBoolean busy = new AtomicBoolean(false);

    private ShakeDetector.ShakeCallback shakeListener = new ShakeDetector.ShakeCallback()
    {
      @Override
      public void onShake()
      {
        Log.i(Constants.TAG, "Shake detected.");

        handleShake();
      }
    };

    /**
     * Attached to the No button. It closes the prompt, reports the bundle as dismissed and clears
     * bundleId, so the next shake collects fresh metadata.
     */
    private DialogInterface.OnClickListener positiveListener = new DialogInterface.OnClickListener()
    {
      @Override
      public void onClick(final DialogInterface pDialog, final int pWhichButton)
      {
        DialogUtils.dismissSafely(dialog);
        dialog = null;
        ReportFormatter.getInstance().reportDismissed(bundleId);
        bundleId = null;
      }
    };

    /**
     * Runs the same steps as the No button when the prompt is cancelled.
     */
    private DialogInterface.OnCancelListener cancelListener = new DialogInterface.OnCancelListener()
    {
      @Override
      public void onCancel(final DialogInterface pDialog)
      {
        DialogUtils.dismissSafely(dialog);
        dialog = null;
        ReportFormatter.getInstance().reportDismissed(bundleId);
        bundleId = null;
      }
    };

    /**
     * If ProvideFeedbackActivity is not declared in the manifest, this returns early and leaves
     * session and prefs null, so handleShake stops at its session == null check.
     */
    public FeedbackManager(final ActivityTracker pActivityTracker, final SessionInfo pSession, final Context pContext, final SensorManager pSensorManager)
    {
      activityTracker = pActivityTracker;
      sensorManager = pSensorManager;

      feedbackState = new ProvideFeedbackActivity.FeedbackState(ProvideFeedbackActivity.FeedbackRequest.DONT_CARE);

      boolean feedbackActivityRegistered = AppInfo.isActivityRegistered(pContext, ProvideFeedbackActivity.class);

      if (!feedbackActivityRegistered)
        {
          Log.w(Constants.TAG, "ProvideFeedbackActivity is not listed in your Manifest, Feedback will not be available. Please add <activity android:name=\"com.lanviza.activities.ProvideFeedbackActivity\"/>");
          return;
        }
      else
        {
          sensorListener = new ShakeDetector();
          sensorListener.setCallback(shakeListener);
        }

      session = pSession;
      prefs = LocalizerProvider.get(pContext);
      enabled = false;
    }

    public boolean isRequestingScreenshot()
      {
        return feedbackState.getRequest() == ProvideFeedbackActivity.FeedbackRequest.REQUESTING_SCREENSHOT;
      }

    public boolean isRequestingVideo()
      {
        return feedbackState.getRequest() == ProvideFeedbackActivity.FeedbackRequest.REQUESTING_VIDEO;
      }

    /**
     * Lowers dialogCount so the dismissed prompt no longer counts toward the limit. The dialog
     * field is kept, which lets resetDialog still see it.
     */
    public void dismissDialog()
      {
        if (dialog != null)
          {
            dialogCount--;
            DialogUtils.dismissSafely(dialog);
          }
      }

    /**
     * Only when a dialog is held, it drops that reference and re-runs shake handling; a stored
     * bundleId then shows a new prompt without collecting metadata again.
     */
    public void resetDialog()
      {
        if (dialog != null)
          {
            dialog = null;

            handleShake();
          }
      }

    public void startSensing()
      {
        enabled = true;

        sensorManager.registerListener(sensorListener, sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_NORMAL);
      }

    /**
     * Takes the same path as a detected shake, including the log line.
     */
    public void notifyShake()
      {
        shakeListener.onShake();
      }

    public void stopSensing()
      {
        enabled = false;

        sensorManager.unregisterListener(sensorListener, sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER));
      }

    private void handleShake()
      {
        // Skips when feedback is unavailable, the feedback screen is in front, a prompt is showing
        // or another shake is being handled. compareAndSet comes last, so busy is taken only when
        // the other checks pass.
        if (
            session == null ||
            (activityTracker.getCurrentActivity() instanceof ProvideFeedbackActivity) ||
                (dialog != null && dialog.isShowing()) ||
                !busy.compareAndSet(false, true)
                )
          {
            return;
          }

        final int maxDialogs = session.getConfig().getMaxShakes();

        // For example, with getMaxShakes 3 and three prompts already counted, a fourth shake
        // returns here.
        if (dialogCount >= maxDialogs)
          {
            busy.set(false);
            // too many dialogs opened, don't spam...
            return;
          }

        final Activity lastActivityTracked = activityTracker.getCurrentActivity();

        if (lastActivityTracked == null)
          {
            Log.w(Constants.TAG, "onShake failed, can't find Activity");

            busy.set(false);

            return;
          }

        // A prompt is built only when no dialog is held and the feedback activity is not running;
        // otherwise busy is released at once.
        if (dialog == null && !ProvideFeedbackActivity.running)
          {
            dialogCount++;

            final FeedbackCallback callback = new FeedbackCallback()
            {
              @Override
              public void onMetadataCollected(final HashMap<String, Object> pMetadata)
              {
                try
                  {
                    // The callback does its work only while busy is still held.
                    if (busy.get())
                      {
                        if (pMetadata != null) {
                            // collectMetadata stores ELAPSED_TIME as a boxed float, which is why
                            // this cast matches.
                            timestamp = (Float) (pMetadata.get(MetadataKeys.ELAPSED_TIME));
                            bundleId = ReportFormatter.getInstance().toBundleId(pMetadata);
                        }

                        Log.d(Constants.TAG, LogMessages.SHAKE_DIALOG + ", bundleId: " + bundleId);

                        final AlertDialog.Builder builder = DialogUtils.createBuilder(lastActivityTracked);
                        builder.setTitle(prefs.translate(DialogStrings.TITLE));
                        builder.setMessage(prefs.translate(DialogStrings.MESSAGE));
                        builder.setCancelable(false);
                        builder.setIcon(android.R.drawable.ic_dialog_info);
                        builder.setOnCancelListener(cancelListener);
                        // The listener copies bundleId and timestamp now, so later changes to
                        // these fields do not change what Yes opens.
                        builder.setPositiveButton(prefs.translate("Yes"), new FeedbackClickListener(bundleId, timestamp));
                        builder.setNegativeButton(prefs.translate("No"), positiveListener);

                        dialog = builder.create();

                        dialog.show();
                        DialogUtils.adjustWindow(dialog);
                      }
                  }
                catch (final Throwable e)
                  {
                    // ignored, the busy flag is released below
                  }
                finally
                  {
                    busy.set(false);
                  }
              }
            };

            // When a bundleId is already known, as after resetDialog, collection is skipped and
            // the callback keeps the stored bundleId and timestamp.
            if (bundleId == null)
              {
                collectMetadata(callback, null);
              }
            else
              {
                callback.onMetadataCollected(null);
              }
          }
        else
          {
            busy.set(false);
          }
      }

    /**
     * Builds the metadata map from session fields and a screenshot, then hands it to pCallback,
     * which may be null. Both times are computed when this method is called, not when the snapshot
     * arrives. A supplied bitmap is used directly; otherwise ScreenCapturer.capture supplies the
     * screenshot.
     */
    public void collectMetadata(final FeedbackCallback pCallback, final Bitmap pSnapshot)
      {
        // Elapsed seconds since the session timestamp; for example, 2500 ms later gives 2.5f.
        final float diff = (System.currentTimeMillis() - session.getTimestamp()) / 1000.0f;
        final float now = System.currentTimeMillis() / 1000.0f;

        final SnapshotCallback snapshotCallback = new SnapshotCallback()
        {
            @Override
            public void onSnapshot(final ScreenshotData pScreenshot)
            {
              // Sized for the 24 entries put below.
              final HashMap<String, Object> metadata = new HashMap<>(32);

              metadata.put(MetadataKeys.DEVICE_ID, session.getDeviceInfo().getDeviceId());
              metadata.put(MetadataKeys.DEVICE_NAME, session.getDeviceInfo().getDeviceName());
              metadata.put(MetadataKeys.ATTRIBUTES, session.getAttributes());
              metadata.put(MetadataKeys.APP_TOKEN, session.getAppToken());
              metadata.put(MetadataKeys.ELAPSED_TIME, diff);
              metadata.put(MetadataKeys.TIMESTAMP, now);
              metadata.put(MetadataKeys.FEEDBACK_OPTIONS, options);
              metadata.put(MetadataKeys.VERIFIER, verifier);
              metadata.put(MetadataKeys.FEEDBACK_STATE, feedbackState);
              metadata.put(MetadataKeys.CONFIG_ID, session.getConfig().getConfigId());
              metadata.put(MetadataKeys.DEVICE_MODEL, session.getDeviceModel());
              metadata.put(MetadataKeys.ENDPOINT, session.getEndpoint());
              metadata.put(MetadataKeys.RECORDING_ENABLED, session.isRecording());
              metadata.put(MetadataKeys.SDK_ENABLED, session.isEnabled());
              metadata.put(MetadataKeys.SCREENSHOT, pScreenshot == null ? null : pScreenshot.getData());
              metadata.put(MetadataKeys.SERVER_URL, session.getServerUrl());
              metadata.put(MetadataKeys.METADATA, session.getMetadata().toString());
              metadata.put(MetadataKeys.APP_ID, session.getAppId());
              metadata.put(MetadataKeys.APP_VERSION, session.getAppVersion());
              metadata.put(MetadataKeys.VERSION_NAME, session.getVersionName());
              metadata.put(MetadataKeys.USER_ID, session.getUserId());
              metadata.put(MetadataKeys.BUILD_ID, session.getBuildId());
              metadata.put(MetadataKeys.PACKAGE_NAME, session.getPackageName());
              metadata.put(MetadataKeys.SESSION_ID, session.getSessionId());

              if (pCallback != null)
                {
                  pCallback.onMetadataCollected(metadata);
                }
            }
          };

        // With a bitmap given, the callback runs right away, before this method returns.
        if (pSnapshot != null)
          {
            snapshotCallback.onSnapshot(new ScreenshotData(pSnapshot, null));
          }
        else
          {
            ScreenCapturer.capture(session, activityTracker, snapshotCallback);
          }
      }

      /**
       * Copies only the request value; a null source is ignored.
       */
      public void copyStateFrom(final FeedbackManager pOther)
        {
            if (pOther != null)
              {
                feedbackState.setRequest(pOther.feedbackState.getRequest());
              }
        }

    /**
     * Unlike handleShake, this shows no prompt and applies no prompt limit: once metadata is ready
     * it opens feedback directly, using pScreenshot if given.
     */
    public void handleShakeWithCapture(final boolean pVideo, final Bitmap pScreenshot)
      {
        if (
            (activityTracker.getCurrentActivity() instanceof ProvideFeedbackActivity) ||
                !busy.compareAndSet(false, true)
                )
          {
            return;
          }

        final Activity lastActivityTracked = activityTracker.getCurrentActivity();

        if (lastActivityTracked == null)
          {
            Log.w(Constants.TAG, "onShake failed, can't find Activity");

            busy.set(false);

            return;
          }

        if (dialog == null && !ProvideFeedbackActivity.running)
          {
            final FeedbackCallback callback = new FeedbackCallback()
            {
              @Override
              public void onMetadataCollected(final HashMap<String, Object> pMetadata)
              {
                if (!busy.get())
                  {
                    return;
                  }

                try
                  {
                    if (pMetadata != null) {
                        timestamp = (Float) (pMetadata.get(MetadataKeys.ELAPSED_TIME));
                        bundleId = ReportFormatter.getInstance().toBundleId(pMetadata);
                    }

                    // The screenshot entry is removed only after toBundleId has already read the
                    // map.
                    if (!pVideo && pMetadata != null)
                      {
                        pMetadata.remove(MetadataKeys.SCREENSHOT);
                      }

                    Log.d(Constants.TAG, LogMessages.FEEDBACK_OPENING + ", bundleId: " + bundleId);

                    openProvideFeedbackFor(bundleId, timestamp);
                  }
                catch (final Throwable t)
                  {
                    Log.e(Constants.TAG, "Failed opening feedback dialog", t);
                  }
                finally
                  {
                    busy.set(false);
                  }
              }
            };

            if (bundleId == null)
              {
                // no bundle ID yet, so the metadata has to be collected first
                collectMetadata(callback, pScreenshot);
              }
            else
              {
                callback.onMetadataCollected(null);
              }
          }
        else
          {
            busy.set(false);
          }
      }

    /**
     * Yes-button listener holding the bundleId and timestamp from when the prompt was built; a
     * click closes the prompt and opens feedback with those values.
     */
    public class FeedbackClickListener implements DialogInterface.OnClickListener
    {
        private final int bundleId;
        private final float timestamp;

        public FeedbackClickListener(final int pBundleId, final float pTimestamp)
        {
                bundleId = pBundleId;
                timestamp = pTimestamp;
        }

        @Override
        public void onClick(final DialogInterface pDialog, final int pWhichButton)
        {
            DialogUtils.dismissSafely(dialog);
            dialog = null;

            openProvideFeedbackFor(bundleId, timestamp);
        }
    }

    /**
     * Opens the configured URL through ACTION_VIEW when options carry one; otherwise it starts
     * ProvideFeedbackActivity with the bundle id as an extra. The request is reset to DONT_CARE
     * before starting, and bundleId is cleared afterwards so the next shake collects fresh
     * metadata. With no current activity it returns and leaves bundleId set.
     */
    private void openProvideFeedbackFor(final int pBundleId, final float pTimestamp)
      {
      final Activity activity = activityTracker.getCurrentActivity();

      if (activity == null)
        {
          Log.w(Constants.TAG, "openProvideFeedback failed, can't find Activity");

          return;
        }

      final Intent intent;

      if (options != null && options.getUrl() != null)
        {
          final Uri uri = buildFeedbackUri(activity, options.getUrl(), pTimestamp);

          intent = new Intent(Intent.ACTION_VIEW, uri);
        }
      else
        {
          intent = new Intent(activity, ProvideFeedbackActivity.class);
          intent.putExtra(MetadataKeys.BUNDLE_ID, pBundleId);
        }

      feedbackState.setRequest(ProvideFeedbackActivity.FeedbackRequest.DONT_CARE);

      activity.startActivity(intent);

      bundleId = null;
    }

    /**
     * Parameters are appended in this order, and a null value is left out. appendQueryParameter
     * encodes each value once.
     */
    private Uri buildFeedbackUri(final Context pContext, final String pUrl, final float pTimestamp)
      {
        // buildUpon keeps any query already in the configured URL, and the parameters below are
        // added after it.
        final Uri.Builder builder = Uri.parse(pUrl).buildUpon();

        appendParam(builder, "sessionUrl", session.getDeviceInfo().getSessionUrl());
        // For example, a timestamp of 2.5f is sent as "2.5".
        appendParam(builder, "timestamp", String.valueOf(pTimestamp));
        appendParam(builder, "user", session.getAppToken());
        appendParam(builder, "platform", "android");
        appendParam(builder, "packageName", AppInfo.getPackageName(pContext));
        appendParam(builder, "versionName", AppInfo.getVersionName(pContext));
        appendParam(builder, "versionCode", String.valueOf(AppInfo.getVersionCode(pContext)));
        // Uses the class name of the current activity passed in as the context.
        appendParam(builder, "screenName", pContext.getClass().getName());

        return builder.build();
    }

    private Uri.Builder appendParam(final Uri.Builder pBuilder, final String pName, final String pValue)
      {
        if (pValue != null)
          {
            pBuilder.appendQueryParameter(pName, pValue);
          }

        return pBuilder;
      }

    public boolean isEnabled()
      {
        return enabled;
      }

    public void setOptions(final FeedbackOptions pOptions)
      {
        options = pOptions;
      }

    public void setVerifier(final FeedbackVerifier pVerifier)
      {
        verifier = pVerifier;
      }
  }
