/*
 * Stand-in for Realm: one of the app's names for io.realm.internal.Row, a row of a table read and
 * written by column key.
 */
package app.model2.internal;

public interface RealmRow extends Row, app.model2.proxy.RealmRow {

    String getString(long columnKey);

    void setString(long columnKey, String value);

    long getLong(long columnKey);

    void setLong(long columnKey, long value);

    boolean getBoolean(long columnKey);

    void setBoolean(long columnKey, boolean value);

    double getDouble(long columnKey);

    boolean isNull(long columnKey);

    void setNull(long columnKey);
}
