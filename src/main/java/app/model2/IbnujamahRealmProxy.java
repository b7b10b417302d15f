/*
 * Realm proxy that backs a Tafsir with a row of the Ibnujamah table, which has three nullable
 * string columns. The static schema declares the table, IbnujamahColumnInfo resolves each column's
 * index by name, and initialize copies the realm, the row and those indices from the context
 * BaseRealm publishes. After that, getters read the row and setters write it directly through the
 * indices. equals and hashCode identify the object by realm path, table name and row index, not by
 * field values.
 */
package app.model2;

import app.model.Tafsir;
import io.realm.RealmFieldType;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import app.model2.internal.ColumnInfo;
import app.model2.internal.RealmObjectProxy;
import app.model2.internal.RealmRow;
import app.ui.util.UiHelper;

public class IbnujamahRealmProxy extends Tafsir implements RealmObjectProxy {

    /**
     * Holds the resolved column index of each of the three persisted properties, looked up by name
     * in the Ibnujamah object schema.
     */
    public static final class IbnujamahColumnInfo extends ColumnInfo {
        public long textIndex;
        public long latinIndex;
        public long urutanIndex;

        public IbnujamahColumnInfo(OsSchemaInfo osSchemaInfo) {
            // Declares three columns up front, matching the three addColumnDetails calls below.
            super(3);
            OsObjectSchemaInfo objectSchemaInfo = osSchemaInfo.getObjectSchemaInfo("Ibnujamah");
            this.textIndex = addColumnDetails("text", "text", objectSchemaInfo);
            this.latinIndex = addColumnDetails("latin", "latin", objectSchemaInfo);
            this.urutanIndex = addColumnDetails("urutan", "urutan", objectSchemaInfo);
        }

        @Override
        public final void copyColumnInfo(ColumnInfo src, ColumnInfo dst) {
            IbnujamahColumnInfo source = (IbnujamahColumnInfo) src;
            IbnujamahColumnInfo target = (IbnujamahColumnInfo) dst;
            target.textIndex = source.textIndex;
            target.latinIndex = source.latinIndex;
            target.urutanIndex = source.urutanIndex;
        }
    }

    public static final OsObjectSchemaInfo schemaInfo;

    static {
        // Room for three persisted and zero computed properties; each column below is a string
        // that is not a primary key, not indexed and not required, so it may hold null.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("Ibnujamah", 3, 0);
        builder.addPersistedProperty("text", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("latin", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("urutan", RealmFieldType.STRING, false, false, false);
        schemaInfo = builder.build();
    }

    public IbnujamahColumnInfo columnInfo;
    public ProxyState<Tafsir> proxyState;

    public IbnujamahRealmProxy() {
        this.proxyState.implicitTransaction = false;
    }

    @Override
    public ProxyState<?> getProxyState() {
        return this.proxyState;
    }

    @Override
    public void initialize() {
        if (this.proxyState != null) {
            return;
        }
        BaseRealm.ProxyContext objectContext = BaseRealm.contextHolder.get();
        this.columnInfo = (IbnujamahColumnInfo) objectContext.columnInfo;
        this.proxyState = new ProxyState<Tafsir>(this);
        this.proxyState.realm = objectContext.realm;
        this.proxyState.row = objectContext.row;
        this.proxyState.valid = objectContext.valid;
        this.proxyState.excludedFields = objectContext.excludedFields;
    }

    /**
     * Getter names do not follow column names: getCode reads text, getName reads latin and
     * getValue reads urutan. Each checks the realm before touching the row.
     */
    @Override
    public String getCode() {
        this.proxyState.realm.checkIfValid();
        return this.proxyState.row.getString(this.columnInfo.textIndex);
    }

    @Override
    public String getName() {
        this.proxyState.realm.checkIfValid();
        return this.proxyState.row.getString(this.columnInfo.latinIndex);
    }

    @Override
    public String getValue() {
        this.proxyState.realm.checkIfValid();
        return this.proxyState.row.getString(this.columnInfo.urutanIndex);
    }

    @Override
    public void setCode(String value) {
        ProxyState<?> proxyState = this.proxyState;
        // With implicitTransaction set, an invalid proxy silently drops the write, and the value
        // goes straight to the table with a trailing true flag. Otherwise the realm is checked and
        // the row itself is written.
        if (proxyState.implicitTransaction) {
            if (!proxyState.valid) {
                return;
            }
            RealmRow row = this.proxyState.row;
            // Null clears the column instead of storing a string.
            if (value == null) {
                row.getTable().setNull(columnInfo.textIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.textIndex, row.getIndex(), value, true);
        } else {
            proxyState.realm.checkIfValid();
            if (value == null) {
                this.proxyState.row.setNull(this.columnInfo.textIndex);
            } else {
                this.proxyState.row.setString(this.columnInfo.textIndex, value);
            }
        }
    }

    @Override
    public void setName(String value) {
        ProxyState<?> proxyState = this.proxyState;
        if (proxyState.implicitTransaction) {
            if (!proxyState.valid) {
                return;
            }
            RealmRow row = this.proxyState.row;
            if (value == null) {
                row.getTable().setNull(columnInfo.latinIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.latinIndex, row.getIndex(), value, true);
        } else {
            proxyState.realm.checkIfValid();
            if (value == null) {
                this.proxyState.row.setNull(this.columnInfo.latinIndex);
            } else {
                this.proxyState.row.setString(this.columnInfo.latinIndex, value);
            }
        }
    }

    @Override
    public void setValue(String value) {
        ProxyState<?> proxyState = this.proxyState;
        if (proxyState.implicitTransaction) {
            if (!proxyState.valid) {
                return;
            }
            RealmRow row = this.proxyState.row;
            if (value == null) {
                row.getTable().setNull(columnInfo.urutanIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.urutanIndex, row.getIndex(), value, true);
        } else {
            proxyState.realm.checkIfValid();
            if (value == null) {
                this.proxyState.row.setNull(this.columnInfo.urutanIndex);
            } else {
                this.proxyState.row.setString(this.columnInfo.urutanIndex, value);
            }
        }
    }

    public String toString() {
        // An invalid object returns a fixed marker and never touches its row.
        if (!RealmObjectValidator.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder builder = UiHelper.newBuilderFrom("Ibnujamah = proxy[", "{text:");
        // Each empty column prints as the word null; a non-null getter is called twice, so the
        // realm is checked twice for that column.
        UiHelper.appendAll(builder, getCode() != null ? getCode() : "null", "}", ",", "{latin:");
        UiHelper.appendAll(builder, getName() != null ? getName() : "null", "}", ",", "{urutan:");
        return UiHelper.appendThree(builder, getValue() != null ? getValue() : "null",
                "}", "]");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Requires the exact class, so a different proxy type or a plain Tafsir never equals this
        // one.
        if (obj == null || IbnujamahRealmProxy.class != obj.getClass()) {
            return false;
        }
        IbnujamahRealmProxy other = (IbnujamahRealmProxy) obj;
        BaseRealm realm = this.proxyState.realm;
        BaseRealm otherRealm = other.proxyState.realm;
        // Paths are compared null-safely; two null paths count as equal.
        String path = realm.configuration.path;
        String path2 = otherRealm.configuration.path;
        if (path == null ? path2 != null : !path.equals(path2)) {
            return false;
        }
        // Both the realm version and the shared realm's version ID must match, so the same row
        // seen through different versions is not equal.
        if (realm.getVersion() != otherRealm.getVersion()
                || !realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }
        String name = this.proxyState.row.getTable().getName();
        String name2 = other.proxyState.row.getTable().getName();
        if (name == null) {
            if (name2 != null) {
                return false;
            }
        } else if (!name.equals(name2)) {
            return false;
        }
        // Same realm, version and table leave the row index as the deciding test.
        if (this.proxyState.row.getIndex() == other.proxyState.row.getIndex()) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Starts from 17 * 31 = 527 and folds in the path, the table name and the index. Example
        // with null path and name and index 5: (527 * 31 + 0) * 31 + 5 = 506452. Versions are left
        // out, and equal objects still get equal hashes.
        String path = this.proxyState.realm.configuration.path;
        String name = this.proxyState.row.getTable().getName();
        long index = this.proxyState.row.getIndex();
        // index ^ (index >>> 32) folds the long's high half into its low half before the int cast.
        return ((((((path != null ? path.hashCode() : 0) + 527) * 31) + (name != null ? name.hashCode() : 0)) * 31) + ((int) (index ^ (index >>> 32))));
    }

}
