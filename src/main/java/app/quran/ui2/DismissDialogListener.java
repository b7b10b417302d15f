/*
 * Click listener that closes whichever dialog the shared PageConfig currently holds in its dialog
 * field.
 */
package app.quran.ui2;

import android.view.View;

public final class DismissDialogListener implements View.OnClickListener {
	public final PageConfig owner;

	public DismissDialogListener(PageConfig owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(View view) {
		owner.dialog.dismiss();
	}
}
