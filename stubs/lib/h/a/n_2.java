/*
 * Stand-in for Realm: the app's shrunk name for io.realm.Realm, with its Transaction.
 */
package h.a;

public class n_2 extends app.model2.n_2 {

    public interface a {
        void a(n_2 realm);
    }

    /** executeTransaction */
    public void X(a transaction) {
        beginTransaction();
        // A transaction that throws is left open here; Realm cancels it and rethrows.
        transaction.a(this);
        commitTransaction();
    }
}
