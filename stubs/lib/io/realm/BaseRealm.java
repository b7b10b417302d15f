/*
 * Stand-in for Realm (io.realm), whose native library does not run on a JVM: one in-memory store,
 * a table per model class, rows being the model objects themselves. Transactions are lenient: the app
 * begins and commits them through separate openings of the one store, and a cancelled one drops only
 * the rows it created.
 */
package io.realm;

import io.realm.internal.OsSharedRealm;
import io.realm.internal.Table;

import java.util.ArrayList;
import java.util.List;

public class BaseRealm {

    public final RealmSchema j = new RealmSchema();
    public final RealmSchema schema = j;
    public final OsSharedRealm e = new OsSharedRealm(j);
    public final OsSharedRealm sharedRealm = e;
    public final RealmConfiguration c_3 = new RealmConfiguration(j);
    public final RealmConfiguration configuration = c_3;

    public void l() {
        checkIfValid();
    }

    public void checkIfValid() {
    }

    /** The schema version: the store's schema never changes. */
    public long getVersion() {
        return 0;
    }

    public boolean isFrozen() {
        return false;
    }

    public boolean U() {
        return isFrozen();
    }

    public <E> RealmQuery<E> where(Class<E> clazz) {
        return new RealmQuery<>(this, clazz);
    }

    private boolean inTransaction;
    /** The rows created in the open transaction, which cancelTransaction removes again. */
    private final List<Object> created = new ArrayList<>();

    public synchronized void beginTransaction() {
        inTransaction = true;
        created.clear();
    }

    public synchronized void commitTransaction() {
        inTransaction = false;
        created.clear();
    }

    public synchronized boolean isInTransaction() {
        return inTransaction;
    }

    /** Ends the transaction, dropping the rows it created; no other change is undone. */
    public synchronized void cancelTransaction() {
        for (Object row : created) {
            ((RealmObject) row).deleteFromRealm();
        }
        commitTransaction();
    }

    public void h() {
        beginTransaction();
    }

    public void w() {
        commitTransaction();
    }

    public <E> E createObject(Class<E> clazz) {
        Table table = j.b(clazz).c_3;
        try {
            E object = clazz.getDeclaredConstructor().newInstance();
            ((RealmObject) object).realmTable = table;
            synchronized (table) {
                table.rows.add(object);
            }
            synchronized (this) {
                if (inTransaction) {
                    created.add(object);
                }
            }
            return object;
        } catch (ReflectiveOperationException ex) {
            throw new IllegalArgumentException(clazz.getName(), ex);
        }
    }

    public <E> E W(Class<E> clazz) {
        return createObject(clazz);
    }
}
