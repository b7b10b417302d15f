/*
 * Binds a Word to one row of the Tirmidzi table, whose three nullable string columns are text,
 * latin and urutan. injectContext must run before any getter or setter, because it fills
 * proxyState and columnInfo from the context in BaseRealm.contextHolder and every accessor
 * dereferences both. Getters check the realm and read through a column key from
 * TirmidziColumnInfo: getName reads latin, getCode reads text and getValue reads urutan. Setters
 * write through the row after the same check or, when implicitTransaction is set, through the
 * row's table at the row index, and then only while the proxy is valid. equals and hashCode
 * identify a proxy by realm path, table name and row index.
 */
package app.model2;

import io.realm.RealmFieldType;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import app.model.Word;
import app.model2.internal.ColumnInfo;
import app.model2.internal.RealmObjectProxy;
import app.model2.internal.RealmRow;
import app.ui.util.UiHelper;

public class TirmidziProxy extends Word implements RealmObjectProxy {
    public static final OsObjectSchemaInfo schemaInfo;
    public TirmidziColumnInfo columnInfo;
    public ProxyState<Word> proxyState;

    public TirmidziProxy() {
        this.proxyState.implicitTransaction = false;
    }

    @Override
    public String getName() {
        this.proxyState.realm.checkIfValid();
        return this.proxyState.row.getString(this.columnInfo.latinIndex);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The exact class check means an instance of any subclass never equals a TirmidziProxy.
        if (obj == null || TirmidziProxy.class != obj.getClass()) {
            return false;
        }
        TirmidziProxy aTirmidziProxy = (TirmidziProxy) obj;
        BaseRealm baseRealm = this.proxyState.realm;
        BaseRealm baseRealm2 = aTirmidziProxy.proxyState.realm;
        String str = baseRealm.configuration.path;
        String str2 = baseRealm2.configuration.path;
        if (str == null ? str2 != null : !str.equals(str2)) {
            return false;
        }
        // Both the realm version and the shared realm version ID must match, so the same row seen
        // at two different versions compares unequal.
        if (baseRealm.getVersion() != baseRealm2.getVersion()) {
            return false;
        }
        if (!baseRealm.sharedRealm.getVersionID().equals(baseRealm2.sharedRealm.getVersionID())) {
            return false;
        }
        String tableName = this.proxyState.row.getTable().getName();
        String otherTableName = aTirmidziProxy.proxyState.row.getTable().getName();
        // The last test needs the same table name and the same row index; a null table name only
        // matches another null.
        return (tableName == null ? otherTableName == null : tableName.equals(otherTableName)) && this.proxyState.row.getIndex() == aTirmidziProxy.proxyState.row.getIndex();
    }

    @Override
    public String getCode() {
        this.proxyState.realm.checkIfValid();
        return this.proxyState.row.getString(this.columnInfo.textIndex);
    }

    @Override
    public String getValue() {
        this.proxyState.realm.checkIfValid();
        return this.proxyState.row.getString(this.columnInfo.urutanIndex);
    }

    @Override
    public ProxyState<?> getProxyState() {
        return this.proxyState;
    }

    @Override
    public int hashCode() {
        String str = this.proxyState.realm.configuration.path;
        String tableName = this.proxyState.row.getTable().getName();
        long index = this.proxyState.row.getIndex();
        // Mixes the path hash, table name hash and row index with multiplier 31, folding the long
        // index into an int as Long.hashCode does. Example: a null path, a null table name and
        // index 5 give (527*31+0)*31+5 = 506452. Versions are left out, so proxies that differ
        // only by version share a hash.
        return (((((((str != null ? str.hashCode() : 0) + 527) * 31) + (tableName != null ? tableName.hashCode() : 0)) * 31) + ((int) (index ^ (index >>> 32)))));
    }

    @Override
    public void injectContext() {
        // Only the first call sets up state; any later call leaves the existing proxyState and
        // columnInfo alone.
        if (this.proxyState == null) {
            BaseRealm.ProxyContext context = (BaseRealm.ProxyContext) BaseRealm.contextHolder.get();
            this.columnInfo = (TirmidziColumnInfo) context.columnInfo;
            ProxyState proxyState2 = new ProxyState(this);
            this.proxyState = proxyState2;
            proxyState2.realm = context.realm;
            proxyState2.row = context.row;
            proxyState2.valid = context.valid;
            proxyState2.excludedFields = context.excludedFields;
        }
    }

    @Override
    public void setName(String str) {
        // Without implicitTransaction the write goes through the row after a validity check; a
        // null clears the latin column with setNull, which the nullable schema allows.
        if (!this.proxyState.implicitTransaction) {
            this.proxyState.realm.checkIfValid();
            if (str == null) {
                this.proxyState.row.setNull(this.columnInfo.latinIndex);
            } else {
                this.proxyState.row.setString(this.columnInfo.latinIndex, str);
            }
        } else if (this.proxyState.valid) {
            RealmRow realmRow = this.proxyState.row;
            if (str == null) {
                realmRow.getTable().setNull(this.columnInfo.latinIndex, realmRow.getIndex(), true);
            } else {
                realmRow.getTable().setString(this.columnInfo.latinIndex, realmRow.getIndex(), str, true);
            }
        }
    }

    @Override
    public void setCode(String str) {
        // Uses the same two write paths as setName, but targets the text column.
        if (!this.proxyState.implicitTransaction) {
            this.proxyState.realm.checkIfValid();
            if (str == null) {
                this.proxyState.row.setNull(this.columnInfo.textIndex);
            } else {
                this.proxyState.row.setString(this.columnInfo.textIndex, str);
            }
        } else if (this.proxyState.valid) {
            RealmRow realmRow = this.proxyState.row;
            if (str == null) {
                realmRow.getTable().setNull(this.columnInfo.textIndex, realmRow.getIndex(), true);
            } else {
                realmRow.getTable().setString(this.columnInfo.textIndex, realmRow.getIndex(), str, true);
            }
        }
    }

    @Override
    public void setValue(String str) {
        // Uses the same two write paths as setName, but targets the urutan column.
        if (!this.proxyState.implicitTransaction) {
            this.proxyState.realm.checkIfValid();
            if (str == null) {
                this.proxyState.row.setNull(this.columnInfo.urutanIndex);
            } else {
                this.proxyState.row.setString(this.columnInfo.urutanIndex, str);
            }
        } else if (this.proxyState.valid) {
            RealmRow realmRow = this.proxyState.row;
            if (str == null) {
                realmRow.getTable().setNull(this.columnInfo.urutanIndex, realmRow.getIndex(), true);
            } else {
                realmRow.getTable().setString(this.columnInfo.urutanIndex, realmRow.getIndex(), str, true);
            }
        }
    }

    @Override
    public String toString() {
        // An invalid object gets a fixed text, so none of its columns are read.
        if (!RealmObjectValidator.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder builder = UiHelper.newBuilderFrom("Tirmidzi = proxy[", "{text:");
        // Fields are listed as text, latin and urutan, taken from getCode, getName and getValue;
        // each getter runs twice, and a null is printed as the word null.
        builder.append(getCode() != null ? getCode() : "null").append("}").append(",").append("{latin:");
        builder.append(getName() != null ? getName() : "null").append("}").append(",").append("{urutan:");
        return UiHelper.appendThree(builder, getValue() != null ? getValue() : "null", "}", "]");
    }

    static {
        // The builder is sized for 3 persisted and 0 computed properties. In each
        // addPersistedProperty call the flags are primary key, indexed and required, so all three
        // string columns are optional and may hold null.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("Tirmidzi", 3, 0);
        RealmFieldType realmFieldType = RealmFieldType.STRING;
        builder.addPersistedProperty("text", realmFieldType, false, false, false);
        builder.addPersistedProperty("latin", realmFieldType, false, false, false);
        builder.addPersistedProperty("urutan", realmFieldType, false, false, false);
        schemaInfo = builder.build();
    }

    /**
     * Holds the column keys that every accessor passes to the row or its table.
     */
    public static final class TirmidziColumnInfo extends ColumnInfo {
        public long latinIndex;
        public long textIndex;
        public long urutanIndex;

        public TirmidziColumnInfo(OsSchemaInfo osSchemaInfo) {
            super(3);
            OsObjectSchemaInfo objectSchemaInfo = osSchemaInfo.getObjectSchemaInfo("Tirmidzi");
            // The Java field name and the stored column name are the same for each column.
            this.textIndex = addColumn("text", "text", objectSchemaInfo);
            this.latinIndex = addColumn("latin", "latin", objectSchemaInfo);
            this.urutanIndex = addColumn("urutan", "urutan", objectSchemaInfo);
        }

        @Override
        public final void copyColumnInfo(ColumnInfo columnInfo, ColumnInfo columnInfo2) {
            // Copies all three keys from the first argument into the second; an argument of any
            // other ColumnInfo type fails the cast with ClassCastException.
            TirmidziColumnInfo tirmidziColumnInfo = (TirmidziColumnInfo) columnInfo;
            TirmidziColumnInfo tirmidziColumnInfo2 = (TirmidziColumnInfo) columnInfo2;
            tirmidziColumnInfo2.textIndex = tirmidziColumnInfo.textIndex;
            tirmidziColumnInfo2.latinIndex = tirmidziColumnInfo.latinIndex;
            tirmidziColumnInfo2.urutanIndex = tirmidziColumnInfo.urutanIndex;
        }
    }
}
