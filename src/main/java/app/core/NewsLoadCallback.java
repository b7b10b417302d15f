/*
 * Handles the reply to a news request. It logs the endpoint and the raw body, parses the body as a
 * JSON array, appends one NewsItem per element to the activity's list, and then tells the adapter
 * to refresh. A null body ends the call before any parsing.
 */
package app.core;

import android.util.Log;

import com.dravitix.qurotayun.NewsActivity;
import com.koushikdutta.async.future.FutureCallback;

import app.core.view.NewsItem;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class NewsLoadCallback implements FutureCallback {
    public final NewsActivity activity;
    public final String endpoint;

    public NewsLoadCallback(NewsActivity activity, String endpoint) {
        this.activity = activity;
        this.endpoint = endpoint;
    }

    @Override
    public final void onCompleted(Exception e, Object object) {
        // Assumes the request produced a String. Any other type throws ClassCastException before
        // the try block can catch anything.
        String result = (String) object;
        try {

            Log.d("Ion result", "endpoint_hadis: " + endpoint);
            Log.d("Ion result", "json result: " + result);
            // A failed request delivers no body to parse
            if (result == null) {
                return;
            }
            JSONArray js2 = new JSONArray(result);
            Log.d("ukuran js2:", "" + js2.length());
            for (int i = 0; i < js2.length(); i++) {
                JSONObject jsonOb = js2.getJSONObject(i);
                // Each element must carry id, desk_pendek, desk_panjang, title and gambar. A
                // missing key throws JSONException and ends the loop; items already appended stay
                // in the list, but the adapter is not notified. Items are appended rather than
                // replacing the list, so repeated replies accumulate.
                activity.newsItems.add(new NewsItem(jsonOb.getString("id"), jsonOb.getString("desk_pendek"),
                        jsonOb.getString("desk_panjang"), jsonOb.getString("title"), jsonOb.getString("gambar")));
            }

            // Called once after the whole array is read rather than once per item.
            activity.newsAdapter.notifyDataSetChanged();

        } catch (JSONException e2) {

            e2.printStackTrace();
        }
    }
}
