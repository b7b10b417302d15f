/*
 * Stand-in for Realm's InvalidRow: the row of an object that was deleted from the store.
 */
package app.model2.proxy;

import app.model2.internal.RealmRow;
import io.realm.internal.Table;

public enum UnmanagedState implements RealmRow {
    INSTANCE;

    private static IllegalStateException deleted() {
        return new IllegalStateException("Object is no longer managed by Realm. Has it been deleted?");
    }

    @Override
    public long getIndex() {
        throw deleted();
    }

    @Override
    public Table getTable() {
        throw deleted();
    }

    /**
     * Realm's InvalidRow also has isValid, which gives false; this stub has none, so v.d reads
     * this false as the deleted mark.
     */
    @Override
    public boolean isLoaded() {
        return false;
    }

    @Override
    public String getString(long columnKey) {
        throw deleted();
    }

    @Override
    public void setString(long columnKey, String value) {
        throw deleted();
    }

    @Override
    public long getLong(long columnKey) {
        throw deleted();
    }

    @Override
    public void setLong(long columnKey, long value) {
        throw deleted();
    }

    @Override
    public boolean getBoolean(long columnKey) {
        throw deleted();
    }

    @Override
    public void setBoolean(long columnKey, boolean value) {
        throw deleted();
    }

    @Override
    public double getDouble(long columnKey) {
        throw deleted();
    }

    @Override
    public boolean isNull(long columnKey) {
        throw deleted();
    }

    @Override
    public void setNull(long columnKey) {
        throw deleted();
    }
}
