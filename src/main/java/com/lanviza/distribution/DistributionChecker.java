/*
 * Asks the server whether distribution is enabled for an app token and passes the answer to a
 * listener. requestStatus checks its inputs and builds request parameters from the token and the
 * SessionInfo package and version details. It posts them through the FeedbackUploader, and the
 * HTTP callback turns the reply into a DistributionStatusImpl that goes to the listener.
 */
package com.lanviza.distribution;

import android.text.TextUtils;
import android.util.Log;

import com.lanviza.Constants;
import com.lanviza.DistributionStatus;
import com.lanviza.DistributionStatusListener;
import com.lanviza.library.http.HttpCallback;
import com.lanviza.library.http.RequestParams;
import com.lanviza.network.upload.FeedbackUploader;
import com.lanviza.session.SessionInfo;
import com.lanviza.util.NameUtils;

import org.json.JSONObject;

public class DistributionChecker implements DistributionService {

	final private SessionInfo session;
	final private FeedbackUploader client;

	public DistributionChecker(SessionInfo session, FeedbackUploader client) {
		this.session = session;
		this.client = client;
	}

	@Override
	public void requestStatus(String appToken, final DistributionStatusListener listener) {

		// Bad input is only logged: no request is sent and the listener is never called.
		if (TextUtils.isEmpty(appToken)) {
			Log.e(Constants.TAG, "App token cannot be null or empty.");
			return;
		}

		if (listener == null) {
			Log.e(Constants.TAG, "Listener cannot be null.");
			return;
		}

		RequestParams params = new RequestParams();
		params.put(NameUtils.ParamKeys.APP_TOKEN, appToken);
		params.put(NameUtils.ParamKeys.SDK_VERSION, "20210211-3326615-1.11.43");
		params.put(NameUtils.ParamKeys.PLATFORM, String.valueOf(2));
		params.put(NameUtils.ParamKeys.PACKAGE_NAME, this.session.getPackageName());
		params.put(NameUtils.ParamKeys.APP_VERSION, this.session.getAppVersion());
		params.put(NameUtils.ParamKeys.VERSION_NAME, this.session.getVersionName());
		params.put(NameUtils.ParamKeys.BUILD_ID, this.session.getBuildId());

		// Each request that passes the checks calls listener.onResponse exactly once, from either
		// onSuccess or onFailure.
		client.postParams(params, new HttpCallback() {

			@Override
			public void onSuccess(String response) {

				DistributionStatusImpl distributionStatus = new DistributionStatusImpl();

				try {

					// If the body is not JSON or has no status key, the exception is caught and
					// the listener still receives the object, holding its defaults or whatever was
					// set before the throw.
					JSONObject jsonResponse = new JSONObject(response);

					String status = jsonResponse.getString("status");
					distributionStatus.setEnabled(NameUtils.ParamKeys.STATUS_ENABLED.equals(status));
					// optString gives an empty string when the key is absent, so
					// isAutoUpdateAvailable then reports false.
					distributionStatus.setDownloadUrl(jsonResponse.optString(NameUtils.ParamKeys.DOWNLOAD_URL));

				} catch (Throwable e) {
					Log.e(Constants.TAG, "Throwable during distribution status", e);
				}

				listener.onResponse(distributionStatus);
			}

			@Override
			public void onFailure(Throwable error, String content) {
				// A failed request reports a disabled status with no download URL.
				DistributionStatusImpl distributionStatus = new DistributionStatusImpl();
				listener.onResponse(distributionStatus);
			}

		});

	}

	public final static class DistributionStatusImpl implements DistributionStatus {

		private boolean enabled = false;
		private String downloadUrl = null;

		private DistributionStatusImpl() {
		}

		public void setEnabled(boolean enabled) {
			this.enabled = enabled;
		}

		@Override
		public String getAutoUpdateDownloadUrl() {
			return this.downloadUrl;
		}

		@Override
		public boolean isAutoUpdateAvailable() {
			// This depends only on a non-empty URL and ignores the enabled flag.
			return !TextUtils.isEmpty(this.downloadUrl);
		}

		@Override
		public boolean isEnabled() {
			return enabled;
		}

		public void setDownloadUrl(String downloadUrl) {
			this.downloadUrl = downloadUrl;
		}

	}

}
