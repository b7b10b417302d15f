/*
 * Copies each checked change into the FlaggedText it was built with; the adapter argument is not
 * stored.
 */
package app.quran.ui;

import android.widget.CompoundButton;

import app.core.view.FlaggedText;

public class CheckChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final FlaggedText theVerse;

    public CheckChangeListener(AudioAdapter adapter, FlaggedText theVerse) {
        this.theVerse = theVerse;
    }

    public void onCheckedChanged(CompoundButton check, boolean checked) {
        this.theVerse.flag = checked;
    }
}
