/*
 * Click handler that forwards every click on its view to the host PageConfig's stopAndReset
 * method.
 */
package app.quran.ui2;

import android.view.View;

public class IntroClickListener implements View.OnClickListener {
    public final PageConfig host;

    public IntroClickListener(PageConfig host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        host.stopAndReset();
    }
}
