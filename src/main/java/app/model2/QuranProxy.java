/*
 * Maps the Quran table onto the Calendar2 model: each getter and setter reads or writes one string
 * column of the row held in proxyState, using a column index stored in QuranColumnInfo.
 * QuranColumnInfo resolves the nine column names against the schema info it is given, and the
 * static schemaInfo lists the same nine names as the expected layout. injectContext must run
 * before any accessor, equals, hashCode or toString, because all of them dereference proxyState
 * and the accessors also need columnInfo. Setters write straight to the table while
 * underConstruction is set and go through the checked row otherwise. Identity rests on the realm
 * path, the table name and the row index.
 */
package app.model2;

import app.model.Calendar2;
import app.model2.proxy.ColumnInfo;
import app.model2.proxy.RealmObjectProxy;
import app.model2.proxy.RealmRow;
import io.realm.RealmFieldType;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;

public class QuranProxy extends Calendar2
        implements RealmObjectProxy {

    /**
     * Holds one column index per column of the Quran table. The fields are named after columns,
     * but the accessors that use them have other names: for example, getCode reads suraIndex and
     * getArabic reads latinIndex.
     */
    public static final class QuranColumnInfo extends ColumnInfo{
        public long arabIndex;
        public long artiIndex;
        public long arabutsmaniIndex;
        public long latinIndex;
        public long mushafIndex;
        public long artiindoIndex;
        public long ayaIndex;
        public long suraIndex;
        public long idIndex;

        public QuranColumnInfo(OsSchemaInfo schemaInfo) {
            // The 9 passed here equals the number of getColumnIndex calls below.
            super(9);
            // This object schema is obtained once and reused for every lookup, and each lookup
            // passes the same column name twice.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("Quran");
            idIndex = getColumnIndex("id", "id", objectSchemaInfo);
            suraIndex = getColumnIndex("sura", "sura", objectSchemaInfo);
            ayaIndex = getColumnIndex("aya", "aya", objectSchemaInfo);
            arabIndex = getColumnIndex("arab", "arab", objectSchemaInfo);
            arabutsmaniIndex = getColumnIndex("arabutsmani", "arabutsmani", objectSchemaInfo);
            latinIndex = getColumnIndex("latin", "latin", objectSchemaInfo);
            mushafIndex = getColumnIndex("mushaf", "mushaf", objectSchemaInfo);
            artiIndex = getColumnIndex("arti", "arti", objectSchemaInfo);
            artiindoIndex = getColumnIndex("artiindo", "artiindo", objectSchemaInfo);
        }

        /**
         * Both arguments are cast, so a ColumnInfo of another class throws ClassCastException. All
         * nine indices are copied; a column added to this class needs its own line here, or dst
         * keeps its old index for that column.
         */
        @Override
        public final void copyColumnInfo(ColumnInfo src, ColumnInfo dst) {
            final QuranColumnInfo srcCasted = (QuranColumnInfo) src;
            final QuranColumnInfo dstCasted = (QuranColumnInfo) dst;
            dstCasted.arabIndex = srcCasted.arabIndex;
            dstCasted.arabutsmaniIndex = srcCasted.arabutsmaniIndex;
            dstCasted.latinIndex = srcCasted.latinIndex;
            dstCasted.mushafIndex = srcCasted.mushafIndex;
            dstCasted.artiindoIndex = srcCasted.artiindoIndex;
            dstCasted.ayaIndex = srcCasted.ayaIndex;
            dstCasted.idIndex = srcCasted.idIndex;
            dstCasted.artiIndex = srcCasted.artiIndex;
            dstCasted.suraIndex = srcCasted.suraIndex;
        }
    }

    /**
     * Built once when the class initialises and shared by every instance; it names the same nine
     * columns that QuranColumnInfo resolves.
     */
    public static final OsObjectSchemaInfo schemaInfo = createExpectedObjectSchemaInfo();
    /**
     * Null until injectContext runs. It then holds the realm, row, validity flag and excluded
     * fields that every accessor goes through.
     */
    public ProxyState<Calendar2> proxyState;
    /**
     * Set by injectContext from the proxy context; supplies the index that each accessor passes to
     * the row.
     */
    public QuranColumnInfo columnInfo;

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // Each call below passes one column name, RealmFieldType.STRING and three false flags. The
        // 9 given here matches the nine names passed.
        OsObjectSchemaInfo.b builder = new OsObjectSchemaInfo.b("Quran", 9, 0);
        builder.a("id", RealmFieldType.STRING, false, false, false);
        builder.a("sura", RealmFieldType.STRING, false, false, false);
        builder.a("aya", RealmFieldType.STRING, false, false, false);
        builder.a("arab", RealmFieldType.STRING, false, false, false);
        builder.a("arabutsmani", RealmFieldType.STRING, false, false, false);
        builder.a("latin", RealmFieldType.STRING, false, false, false);
        builder.a("mushaf", RealmFieldType.STRING, false, false, false);
        builder.a("arti", RealmFieldType.STRING, false, false, false);
        builder.a("artiindo", RealmFieldType.STRING, false, false, false);
        return builder.b();
    }

    public QuranProxy() {
        proxyState.underConstruction = false;
    }

    /**
     * Returns the field as it is, so the result is null before injectContext.
     * RealmObjectHelper.isValid reads the row through this method.
     */
    @Override
    public ProxyState<?> getProxyState() {
        return proxyState;
    }

    /**
     * Fills proxyState and columnInfo from the context returned by BaseRealm.contextHolder.get(),
     * copying realm, row, valid and excludedFields into a new ProxyState.
     */
    @SuppressWarnings("cast")
    @Override
    public void injectContext() {
        // A non-null proxyState means the context was already injected. A later call keeps the
        // first context and ignores the new one.
        if (proxyState != null) {
            return;
        }
        final BaseRealm.ProxyContext proxyContext = (BaseRealm.ProxyContext) BaseRealm.contextHolder.get();
        // The cast throws ClassCastException if the context was prepared for another model class.
        columnInfo = (QuranColumnInfo) proxyContext.columnInfo;
        proxyState = new ProxyState<Calendar2>(this);
        proxyState.realm = proxyContext.realm;
        proxyState.row = proxyContext.row;
        proxyState.valid = proxyContext.valid;
        proxyState.excludedFields = proxyContext.excludedFields;
    }

    /**
     * Equal only to another QuranProxy of exactly this class, so subclasses never match. The other
     * proxy's realm must have the same configuration path, the same getVersion value and an equal
     * shared-realm version ID, and its row must have the same table name and row index. Two
     * proxies for one row read at different versions are therefore unequal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null) return false;
        if (QuranProxy.class != o.getClass()) return false;

        QuranProxy aQuran = (QuranProxy) o;

        BaseRealm realm = proxyState.realm;
        BaseRealm otherRealm = aQuran.proxyState.realm;
        String path = realm.configuration.path;
        String otherPath = otherRealm.configuration.path;
        // A null-safe comparison: two null paths count as equal, and a single null path does not.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        if (realm.getVersion() != otherRealm.getVersion())
            return false;
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = proxyState.row.getTable().f();
        String otherTableName = aQuran.proxyState.row.getTable().f();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;
        // Reached only when realm and table agree, so the row index alone decides the result.
        if (proxyState.row.getIndex() != aQuran.proxyState.row.getIndex()) return false;

        return true;
    }

    /**
     * Combines path, table name and row index with the 17/31 scheme, and a null string adds 0. The
     * version is left out; objects that are equal under equals share all three inputs, so they get
     * the same hash.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.realm.configuration.path;
        String tableName = proxyState.row.getTable().f();
        long rowIndex = proxyState.row.getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit index into 32 bits by XOR of its halves. Index 5 gives 5, while
        // 4294967297 gives 4294967297 ^ 1 = 4294967296, which casts to 0.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Reads the sura column after calling checkIfValid on the realm; a null cell is returned as
     * null.
     */
    @Override
    public String getCode() {
        proxyState.realm.checkIfValid();
        return (java.lang.String) proxyState.row.getString(columnInfo.suraIndex);
    }

    /**
     * Writes the sura column. While underConstruction is set, null goes to table method j and any
     * other value to k, both with the current row index and true. Afterwards the realm is checked
     * first and row.setNull or row.setString is used.
     */
    @Override
    public void setCode(String value) {
        // While the object is still being built, values go straight to the table
        if (proxyState.underConstruction) {
            // An invalid state returns without writing or throwing, so the value is lost without
            // notice.
            if (!proxyState.valid) {
                return;
            }
            final RealmRow row = proxyState.row;
            if (value == null) {
                row.getTable().j(columnInfo.suraIndex, row.getIndex(), true);
                return;
            }
            row.getTable().k(columnInfo.suraIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.realm.checkIfValid();
        if (value == null) {
            proxyState.row.setNull(columnInfo.suraIndex);
            return;
        }
        proxyState.row.setString(columnInfo.suraIndex, value);
    }

    /**
     * Reads the aya column, with the same realm check and null result as getCode.
     */
    @Override
    public String getName() {
        proxyState.realm.checkIfValid();
        return (java.lang.String) proxyState.row.getString(columnInfo.ayaIndex);
    }

    /**
     * Uses the same two write paths as setCode, applied to the aya column.
     */
    @Override
    public void setName(String value) {
        if (proxyState.underConstruction) {
            if (!proxyState.valid) {
                return;
            }
            final RealmRow row = proxyState.row;
            if (value == null) {
                row.getTable().j(columnInfo.ayaIndex, row.getIndex(), true);
                return;
            }
            row.getTable().k(columnInfo.ayaIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.realm.checkIfValid();
        if (value == null) {
            proxyState.row.setNull(columnInfo.ayaIndex);
            return;
        }
        proxyState.row.setString(columnInfo.ayaIndex, value);
    }

    /**
     * Reads the arab column after the realm check.
     */
    @Override
    public String getValue() {
        proxyState.realm.checkIfValid();
        return (java.lang.String) proxyState.row.getString(columnInfo.arabIndex);
    }

    /**
     * Uses the same two write paths, applied to the arab column.
     */
    @Override
    public void setValue(String value) {
        if (proxyState.underConstruction) {
            if (!proxyState.valid) {
                return;
            }
            final RealmRow row = proxyState.row;
            if (value == null) {
                row.getTable().j(columnInfo.arabIndex, row.getIndex(), true);
                return;
            }
            row.getTable().k(columnInfo.arabIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.realm.checkIfValid();
        if (value == null) {
            proxyState.row.setNull(columnInfo.arabIndex);
            return;
        }
        proxyState.row.setString(columnInfo.arabIndex, value);
    }

    /**
     * Reads the arabutsmani column after the realm check.
     */
    @Override
    public String getTitle() {
        proxyState.realm.checkIfValid();
        return (java.lang.String) proxyState.row.getString(columnInfo.arabutsmaniIndex);
    }

    /**
     * Uses the same two write paths, applied to the arabutsmani column.
     */
    @Override
    public void setTitle(String value) {
        if (proxyState.underConstruction) {
            if (!proxyState.valid) {
                return;
            }
            final RealmRow row = proxyState.row;
            if (value == null) {
                row.getTable().j(columnInfo.arabutsmaniIndex, row.getIndex(), true);
                return;
            }
            row.getTable().k(columnInfo.arabutsmaniIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.realm.checkIfValid();
        if (value == null) {
            proxyState.row.setNull(columnInfo.arabutsmaniIndex);
            return;
        }
        proxyState.row.setString(columnInfo.arabutsmaniIndex, value);
    }

    /**
     * Reads the latin column, not a column named after the method.
     */
    @Override
    public String getArabic() {
        proxyState.realm.checkIfValid();
        return (java.lang.String) proxyState.row.getString(columnInfo.latinIndex);
    }

    /**
     * Uses the same two write paths, applied to the latin column.
     */
    @Override
    public void setArabic(String value) {
        if (proxyState.underConstruction) {
            if (!proxyState.valid) {
                return;
            }
            final RealmRow row = proxyState.row;
            if (value == null) {
                row.getTable().j(columnInfo.latinIndex, row.getIndex(), true);
                return;
            }
            row.getTable().k(columnInfo.latinIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.realm.checkIfValid();
        if (value == null) {
            proxyState.row.setNull(columnInfo.latinIndex);
            return;
        }
        proxyState.row.setString(columnInfo.latinIndex, value);
    }

    /**
     * Reads the mushaf column after the realm check.
     */
    @Override
    public String getLatin() {
        proxyState.realm.checkIfValid();
        return (java.lang.String) proxyState.row.getString(columnInfo.mushafIndex);
    }

    /**
     * Uses the same two write paths, applied to the mushaf column.
     */
    @Override
    public void setLatin(String value) {
        if (proxyState.underConstruction) {
            if (!proxyState.valid) {
                return;
            }
            final RealmRow row = proxyState.row;
            if (value == null) {
                row.getTable().j(columnInfo.mushafIndex, row.getIndex(), true);
                return;
            }
            row.getTable().k(columnInfo.mushafIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.realm.checkIfValid();
        if (value == null) {
            proxyState.row.setNull(columnInfo.mushafIndex);
            return;
        }
        proxyState.row.setString(columnInfo.mushafIndex, value);
    }

    /**
     * Reads the arti column after the realm check.
     */
    @Override
    public String getTranslation() {
        proxyState.realm.checkIfValid();
        return (java.lang.String) proxyState.row.getString(columnInfo.artiIndex);
    }

    /**
     * Uses the same two write paths, applied to the arti column.
     */
    @Override
    public void setTranslation(String value) {
        if (proxyState.underConstruction) {
            if (!proxyState.valid) {
                return;
            }
            final RealmRow row = proxyState.row;
            if (value == null) {
                row.getTable().j(columnInfo.artiIndex, row.getIndex(), true);
                return;
            }
            row.getTable().k(columnInfo.artiIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.realm.checkIfValid();
        if (value == null) {
            proxyState.row.setNull(columnInfo.artiIndex);
            return;
        }
        proxyState.row.setString(columnInfo.artiIndex, value);
    }

    /**
     * Reads the artiindo column after the realm check.
     */
    @Override
    public String getAudio() {
        proxyState.realm.checkIfValid();
        return (java.lang.String) proxyState.row.getString(columnInfo.artiindoIndex);
    }

    /**
     * Uses the same two write paths, applied to the artiindo column.
     */
    @Override
    public void setAudio(String value) {
        if (proxyState.underConstruction) {
            if (!proxyState.valid) {
                return;
            }
            final RealmRow row = proxyState.row;
            if (value == null) {
                row.getTable().j(columnInfo.artiindoIndex, row.getIndex(), true);
                return;
            }
            row.getTable().k(columnInfo.artiindoIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.realm.checkIfValid();
        if (value == null) {
            proxyState.row.setNull(columnInfo.artiindoIndex);
            return;
        }
        proxyState.row.setString(columnInfo.artiindoIndex, value);
    }


    /**
     * Writes the id column, the only one of the nine with no getter in this class. toString reads
     * it straight from the row.
     */
    @Override
    public void setPlaceholder(String value) {
        if (proxyState.underConstruction) {
            if (!proxyState.valid) {
                return;
            }
            final RealmRow row = proxyState.row;
            if (value == null) {
                row.getTable().j(columnInfo.idIndex, row.getIndex(), true);
                return;
            }
            row.getTable().k(columnInfo.idIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.realm.checkIfValid();
        if (value == null) {
            proxyState.row.setNull(columnInfo.idIndex);
            return;
        }
        proxyState.row.setString(columnInfo.idIndex, value);
    }

    /**
     * Returns "Invalid object" when the row is null or not loaded. Otherwise it lists one
     * {label:value} pair per column in schema order, with the text null for null cells. Each
     * getter runs twice, once for the null test and once for the value, and each run checks the
     * realm.
     */
    @Override
    public String toString() {
        if (!RealmObjectHelper.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("Quran = proxy[");
        stringBuilder.append("{id:");
        // The id column has no getter here, so it is read from the row directly
        proxyState.realm.checkIfValid();
        String id = proxyState.row.getString(columnInfo.idIndex);
        if (id != null) {
            proxyState.realm.checkIfValid();
            id = proxyState.row.getString(columnInfo.idIndex);
        }
        // The id value is printed as text, with null standing in for a missing value, like every
        // pair that follows.
        stringBuilder.append(id != null ? id : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{sura:");
        // getCode reads the sura column, so its value fills the sura label.
        stringBuilder.append(getCode() != null ? getCode() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{aya:");
        stringBuilder.append(getName() != null ? getName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{arab:");
        stringBuilder.append(getValue() != null ? getValue() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{arabutsmani:");
        stringBuilder.append(getTitle() != null ? getTitle() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{latin:");
        // getArabic reads the latin column and getLatin reads the mushaf column, so each label
        // names the column that was actually read.
        stringBuilder.append(getArabic() != null ? getArabic() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{mushaf:");
        stringBuilder.append(getLatin() != null ? getLatin() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{arti:");
        stringBuilder.append(getTranslation() != null ? getTranslation() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{artiindo:");
        // getAudio reads the artiindo column.
        stringBuilder.append(getAudio() != null ? getAudio() : "null");
        stringBuilder.append("}");
        // With sura "2" and every other cell null, the result is Quran =
        // proxy[{id:null},{sura:2},{aya:null},...,{artiindo:null}].
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

}
