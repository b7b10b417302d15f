/*
 * Click handler that closes the dialog held by the PageConfig given to its constructor, whichever
 * view was clicked.
 */
package app.quran.ui2;

import android.view.View;

public class DismissListener implements View.OnClickListener {
    public final PageConfig owner;

  public DismissListener(PageConfig owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.dialog.dismiss();
    }
}
