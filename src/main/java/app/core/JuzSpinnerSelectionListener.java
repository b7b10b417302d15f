/*
 * Selection handler that shows the second spinner only while the first spinner's selected position
 * is 1. For any other position it hides the second spinner with View.GONE, so the hidden spinner
 * takes no layout space.
 */
package app.core;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Spinner;

import com.dravitix.qurotayun.JuzActivity;

public class JuzSpinnerSelectionListener implements AdapterView.OnItemSelectedListener {
    public final Spinner firstSpinner;
    public final Spinner secondSpinner;

    public JuzSpinnerSelectionListener(JuzActivity activity, Spinner firstSpinner, Spinner secondSpinner) {
        this.firstSpinner = firstSpinner;
        this.secondSpinner = secondSpinner;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Reads firstSpinner's own position rather than the position argument, so the result is
        // the same whichever spinner this listener is attached to.
        if(firstSpinner.getSelectedItemPosition() == 1) {
            secondSpinner.setVisibility(View.VISIBLE);
        } else {
            secondSpinner.setVisibility(View.GONE);
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
        //DO NOTHING
    }
}
