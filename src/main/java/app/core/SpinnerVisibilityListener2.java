/*
 * Selection listener that shows spinner2 only while spinner1 is at position 1, and otherwise hides
 * it with GONE so it takes no layout space.
 */
package app.core;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Spinner;

import com.dravitix.qurotayun.SuratActivity;

public class SpinnerVisibilityListener2
    implements AdapterView.OnItemSelectedListener {

    public final Spinner spinner1;
    public final Spinner spinner2;

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
        // Reads spinner1's current position rather than the pos argument, so the result does not
        // depend on which spinner fired the event.
        if (spinner1.getSelectedItemPosition() == 1) {
            spinner2.setVisibility(View.VISIBLE);
        } else {
            spinner2.setVisibility(View.GONE);
        }
    }

    /**
     * When nothing is selected, spinner2 keeps whatever visibility it had.
     */
    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }

    public SpinnerVisibilityListener2(SuratActivity act, Spinner spinner1, Spinner spinner2) {
        this.spinner1 = spinner1;
        this.spinner2 = spinner2;
    }
}
