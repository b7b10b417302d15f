/*
 * Stores each feedback submission as files in a directory and uploads them later. saveFeedback
 * writes a JSON data file, plus an optional screenshot, both ending in the same millisecond
 * suffix. sendFeedback lists the directory, reads each data file back into request parameters,
 * attaches the screenshot with the same suffix if it exists, and sends the request through the
 * FeedbackUploader. A static set of names, shared by all calls, stops a file from being sent again
 * while its upload is still pending; the callbacks remove the name when the request ends.
 */
package com.lanviza.feedback;

import android.util.Log;

import com.lanviza.Constants;
import com.lanviza.library.http.RequestParams;
import com.lanviza.network.api.FeedbackCallback;
import com.lanviza.network.upload.FeedbackUploader;
import com.lanviza.text.PrefixFilter;
import com.lanviza.util.FileUtils;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

/**
 * Writes feedback to files named lanviza-feedback.data.<millis> and
 * lanviza-feedback.screenshot.<millis> and later sends the data files.
 */
public class FeedbackSender {
	/**
	 * Null until the first sendFeedback call that finds files; it then holds the names being
	 * processed.
	 */
	private static Set<String> sentFiles;

	private static void logError(String msg, Throwable e) {
		Log.e(Constants.TAG, msg, e);
	}

	private static void logDebug(String msg) {
		Log.v(Constants.TAG, msg);
	}

	/**
	 * Returns the live set itself, which the upload callbacks use to drop finished names; it may
	 * be null before any send.
	 */
	public static Set getSentFiles() {
		return sentFiles;
	}

	private static String[] findFeedbackFiles(final String absoluteDirPath) {
		logDebug("Absolute path: " + absoluteDirPath);

		// A null directory, an empty listing and any exception all give null rather than an empty
		// array.
		if (absoluteDirPath == null) { return null; }

		try {
			File dir = new File(absoluteDirPath + "/");
			PrefixFilter filter = new PrefixFilter("lanviza-feedback");
			String[] listFile = dir.list(filter);
			if (listFile != null && listFile.length > 0) {
				logDebug("Found " + listFile.length + " feedback");
				return listFile;
			}

			logDebug("No previous feedback found");
			return null;
		} catch (Exception e) {
			logError("Can't send old feedback", e);
		}
		return null;
	}

	public static FeedbackFiles saveFeedback(Map<String, String> params,
			byte[] screenshot, String absoluteDirPath) {
		// Both files take this one timestamp, which is how sendFeedback later pairs a screenshot
		// with its data file.
		long timeStamp = System.currentTimeMillis();

		File dataFilename = new File(absoluteDirPath + "/" + "lanviza-feedback"
				+ ".data" + "." + timeStamp);

		// write the data file first
		FileUtils.writeBytes(dataFilename, new JSONObject(params).toString()
				.getBytes());

		// Without a screenshot the returned FeedbackFiles holds null for it, which deleteFiles
		// allows for.
		if (screenshot != null) {
			File screenshotFilename = new File(absoluteDirPath + "/"
					+ "lanviza-feedback" + ".screenshot" + "." + timeStamp);
			FileUtils.writeBytes(screenshotFilename, screenshot);
			return new FeedbackFiles(dataFilename, screenshotFilename);
		}

		return new FeedbackFiles(dataFilename, null);
	}

	public static void sendFeedback(final String absoluteDirPath,
			final FeedbackUploader feedbackClient) {

		String[] filenames = findFeedbackFiles(absoluteDirPath);
		if (filenames == null) { return; }

		if (sentFiles == null) {
			sentFiles = new HashSet<String>();
		}

		for (final String name : filenames) {
			try {
				if (sentFiles.contains(name)) {
					continue;
				}
				// The name is recorded before the type check below. Screenshot names therefore
				// enter the set too, and since no callback removes them, later calls skip them.
				sentFiles.add(name);

				Log.v(Constants.TAG, "Sending " + name);
				final File dataFile = new File(absoluteDirPath + "/"
						+ name);

				if (name.contains(".screenshot.") ||
						!name.contains("lanviza-feedback.data.")) {
					continue;
				}

				// For lanviza-feedback.data.1700000000000 this gives 1700000000000, the part
				// after the last dot.
				String timestamp = extractTimestamp(dataFile);
				String data = FileUtils.readString(dataFile);
				logDebug("Read feedback data from " + name);

				final RequestParams params = new RequestParams();
				JSONObject jsonData = new JSONObject(data);
				// Keys and values are copied back as strings, matching the string map that
				// saveFeedback serialised.
				for (Iterator<String> it = jsonData.keys(); it.hasNext();) {
					String key = it.next();
					params.put(key, jsonData.getString(key));
				}

				File screenshot = new File(absoluteDirPath + "/"
						+ "lanviza-feedback" + ".screenshot" + "." + timestamp);

				if (screenshot.exists()) {
					byte[] bytes = FileUtils.readBytes(screenshot);
					if (bytes != null) {
						params.put("screenshot", new ByteArrayInputStream(bytes));
					}
				}

				// A sessionToken key in the saved data selects the session-token send; otherwise
				// the feedback is sent anonymously.
				if (jsonData.has("sessionToken")) {
					logDebug("Sending feedback with sessionToken");
					feedbackClient.sendWithSessionToken(params,
							new FeedbackCallback(false,
									dataFile.getAbsolutePath(),
									screenshot.getAbsolutePath()) {

								@Override
								public void onSuccess(String response) {
									super.onSuccess(response);
									// Dropping the name once the request ends lets a later
									// sendFeedback pick the file up again if it is still on disk.
									getSentFiles().remove(name);
								};

								@Override
								public void onFailure(Throwable error,
										String content) {
									super.onFailure(error, content);
									getSentFiles().remove(name);
								};
							});
				} else {
					logDebug("Sending anonymous feedback");
					feedbackClient.sendAnonymous(params, new FeedbackCallback(
							false, dataFile.getAbsolutePath(), screenshot
									.getAbsolutePath()) {

						@Override
						public void onSuccess(String response) {
							super.onSuccess(response);
							getSentFiles().remove(name);
						};

						@Override
						public void onFailure(Throwable error, String content) {
							super.onFailure(error, content);
							getSentFiles().remove(name);
						};
					});
				}

			} catch (Exception e) {
				logError("Could not read stack feedback data from " + name, e);
			}
		}
	}

	private static String extractTimestamp(final File dataFile) {
		String name = dataFile.getName();
		try {
			// With no dot, lastIndexOf gives -1 and the whole name is returned; names that reach
			// this call always contain a dot.
			return name.substring(name.lastIndexOf(".") + 1);
		} catch (Exception e) {
			return "";
		}
	}

	public static class FeedbackFiles {
		public final File dataFile;
		public final File screenshotFile;

		public FeedbackFiles(final File data, final File screenshot) {
			dataFile = data;
			screenshotFile = screenshot;
		}

		public void deleteFiles() {
			if (dataFile != null && dataFile.exists()) {
				dataFile.delete();
			}

			if (screenshotFile != null && screenshotFile.exists()) {
				screenshotFile.delete();
			}
		}
	}

	public static int countDataFiles(final String absoluteDirPath) {
		String[] filenames = findFeedbackFiles(absoluteDirPath);
		if (filenames == null) { return 0; }

		int result = 0;
		for (String s : filenames) {
			// Screenshot files are not counted, so each submission counts once whether or not it
			// has a screenshot.
			if (s.contains(".data.")) {
				result++;
			}
		}

		return result;
	}
}
