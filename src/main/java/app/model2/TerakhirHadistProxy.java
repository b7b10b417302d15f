/*
 * Maps the two-column TerakhirHadist table onto the Hadith model. getCode and setCode work on the
 * surah column, and getName and setName on the ayat column, each through the row in proxyState at
 * an index held in TerakhirHadistColumnInfo. injectContext must fill proxyState and columnInfo
 * from BaseRealm's context before any accessor, equals, hashCode or toString runs. Setters write
 * straight to the table while underConstruction is set and through the checked row otherwise.
 * Equality and hashing rest on the realm path, the table name and the row index.
 */
package app.model2;

import app.model.Hadith;
import app.model2.proxy.ColumnInfo;
import app.model2.proxy.RealmObjectProxy;
import app.model2.proxy.RealmRow;
import io.realm.RealmFieldType;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;

public class TerakhirHadistProxy extends Hadith
        implements RealmObjectProxy {

    /**
     * Holds two indices, each resolved by name against the object schema obtained for
     * "TerakhirHadist". The 2 passed to super matches them.
     */
    public static final class TerakhirHadistColumnInfo extends ColumnInfo {
        public long surahIndex;
        public long ayatIndex;

        public TerakhirHadistColumnInfo(OsSchemaInfo schemaInfo) {
            super(2);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("TerakhirHadist");
            surahIndex = getColumnIndex("surah", "surah", objectSchemaInfo);
            ayatIndex = getColumnIndex("ayat", "ayat", objectSchemaInfo);
        }

        /**
         * Casts both sides, so it throws ClassCastException for any other ColumnInfo class. A
         * column added to this class needs its own copy line here.
         */
        @Override
        public final void copyColumnInfo(ColumnInfo src, ColumnInfo dst) {
            final TerakhirHadistColumnInfo srcCasted = (TerakhirHadistColumnInfo) src;
            final TerakhirHadistColumnInfo dstCasted = (TerakhirHadistColumnInfo) dst;
            dstCasted.surahIndex = srcCasted.surahIndex;
            dstCasted.ayatIndex = srcCasted.ayatIndex;
        }
    }

    /**
     * Built once at class initialisation; it names the same two columns, surah and ayat, each with
     * RealmFieldType.STRING and three false flags.
     */
    public static final OsObjectSchemaInfo schemaInfo = createExpectedObjectSchemaInfo();
    /**
     * Null until injectContext runs, like columnInfo below.
     */
    public ProxyState<Hadith> proxyState;
    public TerakhirHadistColumnInfo columnInfo;

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.b builder = new OsObjectSchemaInfo.b("TerakhirHadist", 2, 0);
        builder.a("surah", RealmFieldType.STRING, false, false, false);
        builder.a("ayat", RealmFieldType.STRING, false, false, false);
        return builder.b();
    }

    public TerakhirHadistProxy() {
        proxyState.underConstruction = false;
    }

    @Override
    public ProxyState<?> getProxyState() {
        return proxyState;
    }

    /**
     * A second call returns at once and keeps the first context. The columnInfo cast throws
     * ClassCastException if the context was built for another class.
     */
    @SuppressWarnings("cast")
    @Override
    public void injectContext() {
        if (proxyState != null) {
            return;
        }
        final BaseRealm.ProxyContext proxyContext = (BaseRealm.ProxyContext) BaseRealm.contextHolder.get();
        columnInfo = (TerakhirHadistColumnInfo) proxyContext.columnInfo;
        proxyState = new ProxyState<Hadith>(this);
        proxyState.realm = proxyContext.realm;
        proxyState.row = proxyContext.row;
        proxyState.valid = proxyContext.valid;
        proxyState.excludedFields = proxyContext.excludedFields;
    }

    /**
     * Requires an exact class match, then the same configuration path (two nulls count as equal),
     * the same getVersion value and version ID, then the same table name and row index. Copies of
     * one row taken at different realm versions are unequal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null) return false;
        if (TerakhirHadistProxy.class != o.getClass()) return false;

        TerakhirHadistProxy aTerakhirHadist = (TerakhirHadistProxy) o;

        BaseRealm realm = proxyState.realm;
        BaseRealm otherRealm = aTerakhirHadist.proxyState.realm;
        String path = realm.configuration.path;
        String otherPath = otherRealm.configuration.path;
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        if (realm.getVersion() != otherRealm.getVersion())
            return false;
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = proxyState.row.getTable().f();
        String otherTableName = aTerakhirHadist.proxyState.row.getTable().f();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;
        if (proxyState.row.getIndex() != aTerakhirHadist.proxyState.row.getIndex()) return false;

        return true;
    }

    /**
     * Hashes the path, table name and row index but not the version, so objects that are equal
     * under equals share a hash. Row index 7 contributes 7 after the XOR fold, and a null string
     * adds 0.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.realm.configuration.path;
        String tableName = proxyState.row.getTable().f();
        long rowIndex = proxyState.row.getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Reads the surah column after calling checkIfValid on the realm; a null cell gives null.
     */
    @Override
    public String getCode() {
        proxyState.realm.checkIfValid();
        return (java.lang.String) proxyState.row.getString(columnInfo.surahIndex);
    }

    /**
     * While underConstruction is set, an invalid state drops the value, null goes to table method
     * j and text to k with the row index. Afterwards the realm is checked first and row.setNull or
     * row.setString is used.
     */
    @Override
    public void setCode(String value) {
        // While the object is still being built, values go straight to the table
        if (proxyState.underConstruction) {
            if (!proxyState.valid) {
                return;
            }
            final RealmRow row = proxyState.row;
            if (value == null) {
                row.getTable().j(columnInfo.surahIndex, row.getIndex(), true);
                return;
            }
            row.getTable().k(columnInfo.surahIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.realm.checkIfValid();
        if (value == null) {
            proxyState.row.setNull(columnInfo.surahIndex);
            return;
        }
        proxyState.row.setString(columnInfo.surahIndex, value);
    }

    /**
     * Reads the ayat column, with the same realm check as getCode.
     */
    @Override
    public String getName() {
        proxyState.realm.checkIfValid();
        return (java.lang.String) proxyState.row.getString(columnInfo.ayatIndex);
    }

    /**
     * Uses the same two write paths as setCode, applied to the ayat column.
     */
    @Override
    public void setName(String value) {
        if (proxyState.underConstruction) {
            if (!proxyState.valid) {
                return;
            }
            final RealmRow row = proxyState.row;
            if (value == null) {
                row.getTable().j(columnInfo.ayatIndex, row.getIndex(), true);
                return;
            }
            row.getTable().k(columnInfo.ayatIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.realm.checkIfValid();
        if (value == null) {
            proxyState.row.setNull(columnInfo.ayatIndex);
            return;
        }
        proxyState.row.setString(columnInfo.ayatIndex, value);
    }


    /**
     * Returns "Invalid object" for a null or unloaded row. Otherwise, with surah "2" and ayat
     * null, it gives TerakhirHadist = proxy[{surah:2},{ayat:null}]. Each getter runs twice, once
     * for the null test and once for the value.
     */
    @Override
    public String toString() {
        if (!RealmObjectHelper.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("TerakhirHadist = proxy[");
        stringBuilder.append("{surah:");
        stringBuilder.append(getCode() != null ? getCode() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{ayat:");
        stringBuilder.append(getName() != null ? getName() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

}
