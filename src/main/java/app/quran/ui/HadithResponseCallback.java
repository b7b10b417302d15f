/*
 * Handles the string response of an Ion request for one book of entries and stores it in Realm.
 * The body is parsed as a JSON array. The category string, 0 to 8, picks the model class that
 * receives one object per element, each given its arab and latin text and a one-based number. All
 * the writes sit in one transaction. On success the owner's progress dialog is dismissed and
 * showPlayDialog is called, while a failed request or a JSON error only dismisses the dialog.
 */
package app.quran.ui;

import android.util.Log;

import com.koushikdutta.async.future.FutureCallback;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.model.Ayah;
import app.model.Bookmark;
import app.model.Favorite;
import app.model.Note;
import app.model.Province;
import app.model.Region;
import app.model.RealmOpener;
import app.model.Surah;
import app.model.Tafsir;
import app.model.Word;

public final class HadithResponseCallback implements FutureCallback<String> {
    public final HadithListAdapter owner;
    /**
     * Only appears in the logged URL.
     */
    public final String endpoint;
    /**
     * Selects the model class: 0 Province, 1 Region, 2 Surah, 3 Ayah, 4 Tafsir, 5 Bookmark, 6
     * Note, 7 Favorite, 8 Word.
     */
    public final String category;

    @Override
    public final void onCompleted(Exception e, String result) {
        HadithResponseCallback self = this;
        HadithListAdapter o = self.owner;
        String endpoint = self.endpoint;
        String category = self.category;
        // A failed request gives a null result, so the progress dialog is closed and nothing is
        // parsed.
        if (e != null || result == null) {
            o.dialog.dismiss();
            return;
        }
        String res = (String) result;
        try {
            // Logs the endpoint as part of a URL, then the whole raw body.
            Log.d("Ion result", "endpoint_hadis: https://content.example/" + endpoint);
            Log.d("Ion result", "json result: " + res);
            // A body that is not a JSON array throws here, before the transaction is opened.
            JSONArray hadisArrayNew = new JSONArray(res);

            // Opens a write transaction, which w() commits after the loops. If a JSONException
            // leaves a loop early, the catch block cancels it, so no part of the book is stored.
            RealmOpener.openRealm(o.context).h();
            // Categories are compared ignoring case. A value outside 0 to 8 matches no branch, so
            // an empty transaction is committed and showPlayDialog still runs.
            if (category.equalsIgnoreCase("0")) {
                Log.d("ukuran js2:", "" + hadisArrayNew.length());
                for(int z = 0; z < hadisArrayNew.length(); ++z) {
                    JSONObject hadisObject = hadisArrayNew.getJSONObject(z);
                    // Each element needs arab and latin strings; getString throws JSONException on
                    // a missing key, which sends control to the catch block mid-transaction.
                    Province hadits = RealmOpener.openRealm(o.context).W(Province.class);
                    hadits.setArab(hadisObject.getString("arab"));
                    Log.d("hadisObject: ", "" + hadisObject.getString("arab"));
                    hadits.setLatin(hadisObject.getString("latin"));
                    // The number is the element's one-based position as text, so the third
                    // element, z = 2, gets 3; numbering follows the array order.
                    hadits.setNumber("" + (z + 1));
                }
            }else if (category.equalsIgnoreCase("1")) {
                Log.d("ukuran js2:", "" + hadisArrayNew.length());
                // Each later branch repeats the category 0 loop; only the model class passed to W
                // differs.
                for(int z = 0; z < hadisArrayNew.length(); ++z) {
                    JSONObject hadisObject = hadisArrayNew.getJSONObject(z);
                    Region hadits = RealmOpener.openRealm(o.context).W(Region.class);
                    hadits.setArab(hadisObject.getString("arab"));
                    Log.d("hadisObject: ", "" + hadisObject.getString("arab"));
                    hadits.setLatin(hadisObject.getString("latin"));
                    hadits.setNumber("" + (z + 1));
                }
            }else if (category.equalsIgnoreCase("2")) {
                Log.d("ukuran js2:", "" + hadisArrayNew.length());
                for(int z = 0; z < hadisArrayNew.length(); ++z) {
                    JSONObject hadisObject = hadisArrayNew.getJSONObject(z);
                    Surah hadits = RealmOpener.openRealm(o.context).W(Surah.class);
                    hadits.setArab(hadisObject.getString("arab"));
                    Log.d("hadisObject: ", "" + hadisObject.getString("arab"));
                    hadits.setLatin(hadisObject.getString("latin"));
                    hadits.setNumber("" + (z + 1));
                }
            }else if (category.equalsIgnoreCase("3")) {
                Log.d("ukuran js2:", "" + hadisArrayNew.length());
                for(int z = 0; z < hadisArrayNew.length(); ++z) {
                    JSONObject hadisObject = hadisArrayNew.getJSONObject(z);
                    Ayah hadits = RealmOpener.openRealm(o.context).W(Ayah.class);
                    hadits.setArab(hadisObject.getString("arab"));
                    Log.d("hadisObject: ", "" + hadisObject.getString("arab"));
                    hadits.setLatin(hadisObject.getString("latin"));
                    hadits.setNumber("" + (z + 1));
                }
            }else if (category.equalsIgnoreCase("4")) {
                Log.d("ukuran js2:", "" + hadisArrayNew.length());
                for(int z = 0; z < hadisArrayNew.length(); ++z) {
                    JSONObject hadisObject = hadisArrayNew.getJSONObject(z);
                    Tafsir hadits = RealmOpener.openRealm(o.context).W(Tafsir.class);
                    hadits.setArab(hadisObject.getString("arab"));
                    Log.d("hadisObject: ", "" + hadisObject.getString("arab"));
                    hadits.setLatin(hadisObject.getString("latin"));
                    hadits.setNumber("" + (z + 1));
                }
            }else if (category.equalsIgnoreCase("5")) {
                Log.d("ukuran js2:", "" + hadisArrayNew.length());
                for(int z = 0; z < hadisArrayNew.length(); ++z) {
                    JSONObject hadisObject = hadisArrayNew.getJSONObject(z);
                    Bookmark hadits = RealmOpener.openRealm(o.context).W(Bookmark.class);
                    hadits.setArab(hadisObject.getString("arab"));
                    Log.d("hadisObject: ", "" + hadisObject.getString("arab"));
                    hadits.setLatin(hadisObject.getString("latin"));
                    hadits.setNumber("" + (z + 1));
                }
            }else if (category.equalsIgnoreCase("6")) {
                Log.d("ukuran js2:", "" + hadisArrayNew.length());
                for(int z = 0; z < hadisArrayNew.length(); ++z) {
                    JSONObject hadisObject = hadisArrayNew.getJSONObject(z);
                    Note hadits = RealmOpener.openRealm(o.context).W(Note.class);
                    hadits.setArab(hadisObject.getString("arab"));
                    Log.d("hadisObject: ", "" + hadisObject.getString("arab"));
                    hadits.setLatin(hadisObject.getString("latin"));
                    hadits.setNumber("" + (z + 1));
                }
            }else if (category.equalsIgnoreCase("7")) {
                Log.d("ukuran js2:", "" + hadisArrayNew.length());
                for(int z = 0; z < hadisArrayNew.length(); ++z) {
                    JSONObject hadisObject = hadisArrayNew.getJSONObject(z);
                    Favorite hadits = RealmOpener.openRealm(o.context).W(Favorite.class);
                    hadits.setArab(hadisObject.getString("arab"));
                    Log.d("hadisObject: ", "" + hadisObject.getString("arab"));
                    hadits.setLatin(hadisObject.getString("latin"));
                    hadits.setNumber("" + (z + 1));
                }
            }else if (category.equalsIgnoreCase("8")) {
                Log.d("ukuran js2:", "" + hadisArrayNew.length());
                for(int z = 0; z < hadisArrayNew.length(); ++z) {
                    JSONObject hadisObject = hadisArrayNew.getJSONObject(z);
                    Word hadits = RealmOpener.openRealm(o.context).W(Word.class);
                    hadits.setArab(hadisObject.getString("arab"));
                    Log.d("hadisObject: ", "" + hadisObject.getString("arab"));
                    hadits.setLatin(hadisObject.getString("latin"));
                    hadits.setNumber("" + (z + 1));
                }
            }
            // The commit comes before the progress dialog is dismissed; on a parse error the
            // transaction is cancelled and that dialog is closed in the catch block.
            RealmOpener.openRealm(o.context).w();
            o.dialog.dismiss();
            // showPlayDialog runs only on this success path, after the commit and the dismissal.
            o.showPlayDialog();
        } catch (JSONException e2) {
            e2.printStackTrace();
            // The check is needed because a JSONException from the array parse comes before the
            // transaction is opened, and then there is nothing to cancel.
            if (RealmOpener.openRealm(o.context).isInTransaction()) {
                RealmOpener.openRealm(o.context).cancelTransaction();
            }
            // The progress dialog is closed here too, so a parse error ends the loading state just
            // as success does.
            o.dialog.dismiss();
        }
    }

    /**
     * Holds the adapter to report back to, plus the endpoint and category for this response.
     */
    public HadithResponseCallback(HadithListAdapter owner, String endpoint, String category) {
        this.owner = owner;
        this.endpoint = endpoint;
        this.category = category;
    }
}
