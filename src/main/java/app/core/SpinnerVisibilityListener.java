/*
 * Shows the target spinner only while the mode spinner's selected position is 1, and sets it GONE
 * for any other position. It reads the mode spinner directly, not the callback arguments. When
 * nothing is selected, nothing changes.
 */
package app.core;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Spinner;

import com.dravitix.qurotayun.HadistPageActivity;

public class SpinnerVisibilityListener implements AdapterView.OnItemSelectedListener
{
	private final Spinner modeSpinner;

	private final Spinner targetSpinner;

	public SpinnerVisibilityListener(HadistPageActivity activity, Spinner modeSpinner, Spinner targetSpinner) {
		this.modeSpinner = modeSpinner;
		this.targetSpinner = targetSpinner;
	}

	@Override
	public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l)
	{
		if (modeSpinner.getSelectedItemPosition() == 1)
			targetSpinner.setVisibility(View.VISIBLE);
		else
			targetSpinner.setVisibility(View.GONE);
	}

	@Override
	public void onNothingSelected(AdapterView<?> adapterView)
	{

	}

}
