/*
 * Maps the two-column Terakhir table onto the Juz model. getCode and setCode use the surah column,
 * and getName and setName use the ayat column, both addressed by indices in TerakhirColumnInfo on
 * the row held by proxyState. injectContext has to run first, since every accessor, equals,
 * hashCode and toString dereferences proxyState. Setters take a direct table path while
 * underConstruction is set and a realm-checked row path afterwards. Identity is the realm path
 * plus the table name plus the row index.
 */
package app.model2;

import app.model.Juz;
import app.model2.proxy.ColumnInfo;
import app.model2.proxy.RealmObjectProxy;
import app.model2.proxy.RealmRow;
import io.realm.RealmFieldType;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;

public class TerakhirProxy extends Juz
        implements RealmObjectProxy {

    /**
     * Resolves surah and ayat by name against the object schema obtained for "Terakhir"; the 2
     * given to super equals the two lookups.
     */
    public static final class TerakhirColumnInfo extends ColumnInfo {
        public long surahIndex;
        public long ayatIndex;

        public TerakhirColumnInfo(OsSchemaInfo schemaInfo) {
            super(2);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("Terakhir");
            surahIndex = getColumnIndex("surah", "surah", objectSchemaInfo);
            ayatIndex = getColumnIndex("ayat", "ayat", objectSchemaInfo);
        }

        /**
         * Both casts throw ClassCastException for a ColumnInfo of another class. Any new column
         * needs a copy line here, or dst keeps a stale index.
         */
        @Override
        public final void copyColumnInfo(ColumnInfo src, ColumnInfo dst) {
            final TerakhirColumnInfo srcCasted = (TerakhirColumnInfo) src;
            final TerakhirColumnInfo dstCasted = (TerakhirColumnInfo) dst;
            dstCasted.surahIndex = srcCasted.surahIndex;
            dstCasted.ayatIndex = srcCasted.ayatIndex;
        }
    }

    /**
     * Shared by all instances and built when the class initialises; it declares surah and ayat as
     * RealmFieldType.STRING with three false flags each.
     */
    public static final OsObjectSchemaInfo schemaInfo = createExpectedObjectSchemaInfo();
    /**
     * Null until injectContext runs, like columnInfo below.
     */
    public ProxyState<Juz> proxyState;
    public TerakhirColumnInfo columnInfo;

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.b builder = new OsObjectSchemaInfo.b("Terakhir", 2, 0);
        builder.a("surah", RealmFieldType.STRING, false, false, false);
        builder.a("ayat", RealmFieldType.STRING, false, false, false);
        return builder.b();
    }

    public TerakhirProxy() {
        proxyState.underConstruction = false;
    }

    @Override
    public ProxyState<?> getProxyState() {
        return proxyState;
    }

    /**
     * Keeps only the first context: once proxyState is set, later calls return at once. The cast
     * of the context's columnInfo throws ClassCastException if that context belongs to another
     * class.
     */
    @SuppressWarnings("cast")
    @Override
    public void injectContext() {
        if (proxyState != null) {
            return;
        }
        final BaseRealm.ProxyContext proxyContext = (BaseRealm.ProxyContext) BaseRealm.contextHolder.get();
        columnInfo = (TerakhirColumnInfo) proxyContext.columnInfo;
        proxyState = new ProxyState<Juz>(this);
        proxyState.realm = proxyContext.realm;
        proxyState.row = proxyContext.row;
        proxyState.valid = proxyContext.valid;
        proxyState.excludedFields = proxyContext.excludedFields;
    }

    /**
     * Matches only another TerakhirProxy of exactly this class. The realms must have equal paths
     * (null equals null), equal getVersion values and equal version IDs, and the rows must have
     * equal table names and row indices.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null) return false;
        if (TerakhirProxy.class != o.getClass()) return false;

        TerakhirProxy aTerakhir = (TerakhirProxy) o;

        BaseRealm realm = proxyState.realm;
        BaseRealm otherRealm = aTerakhir.proxyState.realm;
        String path = realm.configuration.path;
        String otherPath = otherRealm.configuration.path;
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        if (realm.getVersion() != otherRealm.getVersion())
            return false;
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = proxyState.row.getTable().f();
        String otherTableName = aTerakhir.proxyState.row.getTable().f();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;
        if (proxyState.row.getIndex() != aTerakhir.proxyState.row.getIndex()) return false;

        return true;
    }

    /**
     * Uses the path, table name and row index but not the version, which keeps it consistent with
     * equals. A null string adds 0, and index 4294967297 folds to 0 after the XOR of its halves.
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
     * Reads the surah column after the realm check; a null cell comes back as null.
     */
    @Override
    public String getCode() {
        proxyState.realm.checkIfValid();
        return (java.lang.String) proxyState.row.getString(columnInfo.surahIndex);
    }

    /**
     * While underConstruction is set, an invalid state returns without writing, null goes to table
     * method j and text to k with the current row index. Otherwise checkIfValid runs, then setNull
     * or setString is called on the row.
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
     * Reads the ayat column after the realm check.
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
     * Returns "Invalid object" for a null or unloaded row. Otherwise, with surah null and ayat
     * "5", it yields Terakhir = proxy[{surah:null},{ayat:5}]. Each getter is called twice, and
     * each call repeats the realm check.
     */
    @Override
    public String toString() {
        if (!RealmObjectHelper.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("Terakhir = proxy[");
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
