/*
 * Builds a localized prompt that cannot be cancelled and asks whether to download the given
 * version. Yes passes the activity to the callback's onUpdateAccepted, and No calls
 * onUpdateDeclined. The caller shows the returned dialog.
 */
package com.lanviza.update;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import com.lanviza.localization.Localizer;
import com.lanviza.localization.LocalizerProvider;
import com.lanviza.common.util.DialogUtils;

public class UpdateDialog {
	public static AlertDialog createUpdateDialog(final Activity activity, String newVersion, final UpdateDialog.UpdateDialogCallback callback) {
		Localizer localizer = LocalizerProvider.get(activity);
		String title = localizer.translate("New version is available!");
		// For example, version "2.1" gives the translated prefix followed by " 2.1 ?".
		String message = localizer.translate("Would you like to download and install version") + " " + newVersion + " ?";
		String positive = localizer.translate("Yes");
		String negative = localizer.translate("No");

		AlertDialog.Builder builder = DialogUtils.createBuilder(activity);
		builder.setTitle(title);
		builder.setMessage(message);
		builder.setCancelable(false);
		builder.setIcon(android.R.drawable.ic_popup_sync);
		builder.setPositiveButton(positive, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int whichButton) {
				callback.onUpdateAccepted(activity);
			}
		});
		builder.setNegativeButton(negative, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int whichButton) {
				callback.onUpdateDeclined();
			}
		});

		return builder.create();
	}

	public interface UpdateDialogCallback {
		public void onUpdateAccepted(Activity activity);
		public void onUpdateDeclined();
	}
}
