/*
 * Toggles the second spinner from the first one's choice: position 1 makes s2 visible, and every
 * other position removes it from layout with GONE. An empty selection changes nothing.
 */
package app.core;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Spinner;

import com.dravitix.qurotayun.HadistTabActivity;

public class HadistTabSpinnerListener implements AdapterView.OnItemSelectedListener {
    public final Spinner s1;
    public final Spinner s2;

    public HadistTabSpinnerListener(HadistTabActivity context, Spinner s1, Spinner s2) {
        this.s1 = s1;
        this.s2 = s2;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // The check uses s1's own selected position, not the callback's position argument.
        if (s1.getSelectedItemPosition() == 1) {
            s2.setVisibility(View.VISIBLE);
        } else {
            s2.setVisibility(View.GONE);
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

}
