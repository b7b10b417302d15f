/*
 * Reacts to a select-all toggle on the download screen by setting or clearing the flag on each
 * entry of the activity's items list and notifying its adapter row by row.
 */
package app.core;

import android.widget.CompoundButton;

import com.dravitix.qurotayun.DownloadManageActivity;

public final class DownloadCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final DownloadManageActivity activity;

    public DownloadCheckListener(final DownloadManageActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // When checked, rows whose extra equals "sudah terdownload" (ignoring case) keep their
        // current flag and every other row becomes flagged.
        if (isChecked) {
            for (int i = 0; i < activity.items.size(); i++) {
                if (!activity.items.get(i).extra.equalsIgnoreCase("sudah terdownload")) {
                    activity.items.get(i).flag = true;
                    activity.adapter.notifyItemChanged(i);
                }
            }
            // Each changed row is refreshed one by one, then the list is refreshed once after the
            // loop.
            activity.adapter.notifyDataSetChanged();
        } else {
            // Unchecking clears the flag on every row, with no exception for any extra value.
            for (int i = 0; i < activity.items.size(); i++) {
                activity.items.get(i).flag = false;
                activity.adapter.notifyItemChanged(i);
            }
            activity.adapter.notifyDataSetChanged();
        }
    }
}
