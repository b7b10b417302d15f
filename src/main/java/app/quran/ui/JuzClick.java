/*
 * Opens JuzActivity for a tapped juz row, passing the row's adapter position as a string under the
 * "juz" extra, so the first row sends "0". The Intent is built with the adapter's context but
 * started from its activity.
 */
package app.quran.ui;

import android.content.Intent;
import android.view.View;

import com.dravitix.qurotayun.JuzActivity;

public class JuzClick implements View.OnClickListener {

    public final JuzAdapter adapter;
    public final int juzNumber;

    public JuzClick(JuzAdapter juzAdapter, int i) {
        this.adapter = juzAdapter;
        this.juzNumber = i;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(this.adapter.context, JuzActivity.class);
        intent.putExtra("juz", juzNumber + "");
        this.adapter.activity.startActivity(intent);
    }
}
