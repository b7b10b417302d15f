/*
 * Binds a ReadingProgress to one row of the Ulang table, which has six required integer columns
 * and one required boolean. injectContext must fill proxyState and columnInfo before any accessor
 * runs. Accessor names and column names do not match one to one, so each getter and setter notes
 * the column it uses, and a getter and its setter always share a column. Getters check the realm
 * and narrow the stored long to int. Setters widen int to long and either write through the row
 * after the same check or, when implicitTransaction is set and the proxy is valid, write through
 * the row's table at the row index. equals and hashCode identify a row by realm path, table name
 * and row index.
 */
package app.model2;

import io.realm.RealmFieldType;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import app.model.ReadingProgress;
import app.model2.internal.ColumnInfo;
import app.model2.internal.RealmObjectProxy;
import app.model2.internal.RealmRow;
import app.ui.util.UiHelper;

public class UlangProxy extends ReadingProgress implements RealmObjectProxy {
    public static final OsObjectSchemaInfo schemaInfo;
    public UlangColumnInfo columnInfo;
    public ProxyState<ReadingProgress> proxyState;

    public UlangProxy() {
        this.proxyState.implicitTransaction = false;
    }

    @Override
    public boolean isFavorite() {
        this.proxyState.realm.checkIfValid();
        // Reads the aktif column.
        return this.proxyState.row.getBoolean(this.columnInfo.aktifIndex);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Requires the exact UlangProxy class, so an instance of any subclass is never equal.
        if (obj == null || UlangProxy.class != obj.getClass()) {
            return false;
        }
        UlangProxy aUlangProxy = (UlangProxy) obj;
        BaseRealm baseRealm = this.proxyState.realm;
        BaseRealm baseRealm2 = aUlangProxy.proxyState.realm;
        String str = baseRealm.configuration.path;
        String str2 = baseRealm2.configuration.path;
        // A null path only matches another null path.
        if (str == null ? str2 != null : !str.equals(str2)) {
            return false;
        }
        // Both version checks must pass, so one row seen at two realm versions compares unequal.
        if (baseRealm.getVersion() != baseRealm2.getVersion()) {
            return false;
        }
        if (!baseRealm.sharedRealm.getVersionID().equals(baseRealm2.sharedRealm.getVersionID())) {
            return false;
        }
        String tableName = this.proxyState.row.getTable().getName();
        String otherTableName = aUlangProxy.proxyState.row.getTable().getName();
        // Equal only when the table name and the row index are both the same.
        return (tableName == null ? otherTableName == null : tableName.equals(otherTableName)) && this.proxyState.row.getIndex() == aUlangProxy.proxyState.row.getIndex();
    }

    @Override
    public int getSurahNumber() {
        this.proxyState.realm.checkIfValid();
        // Reads the dariAyat column. The cast keeps the low 32 bits, so a stored 2147483648 comes
        // back as -2147483648; values written through the int setters always fit.
        return (int) this.proxyState.row.getLong(this.columnInfo.dariAyatIndex);
    }

    @Override
    public int getIndex() {
        this.proxyState.realm.checkIfValid();
        // Reads the dariSurah column.
        return (int) this.proxyState.row.getLong(this.columnInfo.dariSurahIndex);
    }

    @Override
    public int getEndAyat() {
        this.proxyState.realm.checkIfValid();
        // Reads the keAyat column.
        return (int) this.proxyState.row.getLong(this.columnInfo.keAyatIndex);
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
        // Uses the same 31-based mix as the other proxies. Folding the index with index ^ (index
        // >>> 32) maps 4294967297 to 0, because its high word 1 cancels its low word 1.
        return (((((((str != null ? str.hashCode() : 0) + 527) * 31) + (tableName != null ? tableName.hashCode() : 0)) * 31) + ((int) (index ^ (index >>> 32)))));
    }

    @Override
    public void injectContext() {
        // Only the first call sets up state; later calls keep the proxyState and columnInfo
        // already in place.
        if (this.proxyState == null) {
            BaseRealm.ProxyContext context = (BaseRealm.ProxyContext) BaseRealm.contextHolder.get();
            this.columnInfo = (UlangColumnInfo) context.columnInfo;
            ProxyState proxyState2 = new ProxyState(this);
            this.proxyState = proxyState2;
            proxyState2.realm = context.realm;
            proxyState2.row = context.row;
            proxyState2.valid = context.valid;
            proxyState2.excludedFields = context.excludedFields;
        }
    }

    @Override
    public int getStartAyat() {
        this.proxyState.realm.checkIfValid();
        // Reads the keSurah column.
        return (int) this.proxyState.row.getLong(this.columnInfo.keSurahIndex);
    }

    @Override
    public int getPage() {
        this.proxyState.realm.checkIfValid();
        // Reads the ulangPerAyat column.
        return (int) this.proxyState.row.getLong(this.columnInfo.ulangPerAyatIndex);
    }

    @Override
    public int getJuz() {
        this.proxyState.realm.checkIfValid();
        // Reads the ulangSemua column.
        return (int) this.proxyState.row.getLong(this.columnInfo.ulangSemuaIndex);
    }

    @Override
    public void setFavorite(boolean value) {
        // Writes the aktif column; there is no null branch because the column is a required
        // boolean.
        if (!this.proxyState.implicitTransaction) {
            this.proxyState.realm.checkIfValid();
            this.proxyState.row.setBoolean(this.columnInfo.aktifIndex, value);
        } else if (this.proxyState.valid) {
            RealmRow realmRow = this.proxyState.row;
            realmRow.getTable().setBoolean(this.columnInfo.aktifIndex, realmRow.getIndex(), value, true);
        }
    }

    @Override
    public void setSurahNumber(int i) {
        // Writes the dariAyat column, the same one getSurahNumber reads, so a value set here comes
        // back unchanged.
        if (!this.proxyState.implicitTransaction) {
            this.proxyState.realm.checkIfValid();
            this.proxyState.row.setLong(this.columnInfo.dariAyatIndex, (long) i);
        } else if (this.proxyState.valid) {
            RealmRow realmRow = this.proxyState.row;
            realmRow.getTable().setLong(this.columnInfo.dariAyatIndex, realmRow.getIndex(), (long) i, true);
        }
    }

    @Override
    public void setIndex(int i) {
        // Writes the dariSurah column, the one getIndex reads.
        if (!this.proxyState.implicitTransaction) {
            this.proxyState.realm.checkIfValid();
            this.proxyState.row.setLong(this.columnInfo.dariSurahIndex, (long) i);
        } else if (this.proxyState.valid) {
            RealmRow realmRow = this.proxyState.row;
            realmRow.getTable().setLong(this.columnInfo.dariSurahIndex, realmRow.getIndex(), (long) i, true);
        }
    }

    @Override
    public void setEndAyat(int i) {
        // Writes the keAyat column, the one getEndAyat reads.
        if (!this.proxyState.implicitTransaction) {
            this.proxyState.realm.checkIfValid();
            this.proxyState.row.setLong(this.columnInfo.keAyatIndex, (long) i);
        } else if (this.proxyState.valid) {
            RealmRow realmRow = this.proxyState.row;
            realmRow.getTable().setLong(this.columnInfo.keAyatIndex, realmRow.getIndex(), (long) i, true);
        }
    }

    @Override
    public void setStartAyat(int i) {
        // Writes the keSurah column, the one getStartAyat reads.
        if (!this.proxyState.implicitTransaction) {
            this.proxyState.realm.checkIfValid();
            this.proxyState.row.setLong(this.columnInfo.keSurahIndex, (long) i);
        } else if (this.proxyState.valid) {
            RealmRow realmRow = this.proxyState.row;
            realmRow.getTable().setLong(this.columnInfo.keSurahIndex, realmRow.getIndex(), (long) i, true);
        }
    }

    @Override
    public void setPage(int i) {
        // Writes the ulangPerAyat column, the one getPage reads.
        if (!this.proxyState.implicitTransaction) {
            this.proxyState.realm.checkIfValid();
            this.proxyState.row.setLong(this.columnInfo.ulangPerAyatIndex, (long) i);
        } else if (this.proxyState.valid) {
            RealmRow realmRow = this.proxyState.row;
            realmRow.getTable().setLong(this.columnInfo.ulangPerAyatIndex, realmRow.getIndex(), (long) i, true);
        }
    }

    @Override
    public void setJuz(int i) {
        // Writes the ulangSemua column; as in every setter here, when implicitTransaction is set
        // and the proxy is not valid, the value is dropped.
        if (!this.proxyState.implicitTransaction) {
            this.proxyState.realm.checkIfValid();
            this.proxyState.row.setLong(this.columnInfo.ulangSemuaIndex, (long) i);
        } else if (this.proxyState.valid) {
            RealmRow realmRow = this.proxyState.row;
            realmRow.getTable().setLong(this.columnInfo.ulangSemuaIndex, realmRow.getIndex(), (long) i, true);
        }
    }

    @Override
    public String toString() {
        if (!RealmObjectValidator.isValid(this)) {
            return "Invalid object";
        }
        // Labels follow the column names, and each value comes from the getter bound to that
        // column: dariSurah from getIndex, dariAyat from getSurahNumber, keSurah from
        // getStartAyat, keAyat from getEndAyat, ulangPerAyat from getPage and ulangSemua from
        // getJuz.
        StringBuilder builder = UiHelper.newBuilderFrom("Ulang = proxy[", "{dariSurah:");
        builder.append(getIndex());
        builder.append("}").append(",").append("{dariAyat:");
        builder.append(getSurahNumber());
        builder.append("}").append(",").append("{keSurah:");
        builder.append(getStartAyat());
        builder.append("}").append(",").append("{keAyat:");
        builder.append(getEndAyat());
        builder.append("}").append(",").append("{ulangPerAyat:");
        builder.append(getPage());
        builder.append("}").append(",").append("{ulangSemua:");
        builder.append(getJuz());
        builder.append("}").append(",").append("{aktif:");
        // aktif is read straight from the row after its own check, which gives the same value as
        // isFavorite.
        this.proxyState.realm.checkIfValid();
        builder.append(this.proxyState.row.getBoolean(this.columnInfo.aktifIndex));
        builder.append("}").append("]");
        return builder.toString();
    }

    static {
        // Sized for 7 persisted and 0 computed properties. The required flag is true on every
        // property, so no column can hold null, and that is why the setters have no setNull
        // branch.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("Ulang", 7, 0);
        RealmFieldType realmFieldType = RealmFieldType.INTEGER;
        builder.addPersistedProperty("dariSurah", realmFieldType, false, false, true);
        builder.addPersistedProperty("dariAyat", realmFieldType, false, false, true);
        builder.addPersistedProperty("keSurah", realmFieldType, false, false, true);
        builder.addPersistedProperty("keAyat", realmFieldType, false, false, true);
        builder.addPersistedProperty("ulangPerAyat", realmFieldType, false, false, true);
        builder.addPersistedProperty("ulangSemua", realmFieldType, false, false, true);
        builder.addPersistedProperty("aktif", RealmFieldType.BOOLEAN, false, false, true);
        schemaInfo = builder.build();
    }

    public static final class UlangColumnInfo extends ColumnInfo {
        /**
         * Field names follow the stored column names, not the accessor names that use them.
         */
        public long aktifIndex;
        public long dariAyatIndex;
        public long dariSurahIndex;
        public long keAyatIndex;
        public long keSurahIndex;
        public long ulangPerAyatIndex;
        public long ulangSemuaIndex;

        public UlangColumnInfo(OsSchemaInfo osSchemaInfo) {
            // Capacity 7 matches the seven addColumn calls below.
            super(7);
            OsObjectSchemaInfo objectSchemaInfo = osSchemaInfo.getObjectSchemaInfo("Ulang");
            this.dariSurahIndex = addColumn("dariSurah", "dariSurah", objectSchemaInfo);
            this.dariAyatIndex = addColumn("dariAyat", "dariAyat", objectSchemaInfo);
            this.keSurahIndex = addColumn("keSurah", "keSurah", objectSchemaInfo);
            this.keAyatIndex = addColumn("keAyat", "keAyat", objectSchemaInfo);
            this.ulangPerAyatIndex = addColumn("ulangPerAyat", "ulangPerAyat", objectSchemaInfo);
            this.ulangSemuaIndex = addColumn("ulangSemua", "ulangSemua", objectSchemaInfo);
            this.aktifIndex = addColumn("aktif", "aktif", objectSchemaInfo);
        }

        @Override
        public final void copyColumnInfo(ColumnInfo columnInfo, ColumnInfo columnInfo2) {
            // Copies all seven keys from the first argument into the second; either argument of
            // another ColumnInfo type fails its cast.
            UlangColumnInfo ulangColumnInfo = (UlangColumnInfo) columnInfo;
            UlangColumnInfo ulangColumnInfo2 = (UlangColumnInfo) columnInfo2;
            ulangColumnInfo2.dariSurahIndex = ulangColumnInfo.dariSurahIndex;
            ulangColumnInfo2.dariAyatIndex = ulangColumnInfo.dariAyatIndex;
            ulangColumnInfo2.keSurahIndex = ulangColumnInfo.keSurahIndex;
            ulangColumnInfo2.keAyatIndex = ulangColumnInfo.keAyatIndex;
            ulangColumnInfo2.ulangPerAyatIndex = ulangColumnInfo.ulangPerAyatIndex;
            ulangColumnInfo2.ulangSemuaIndex = ulangColumnInfo.ulangSemuaIndex;
            ulangColumnInfo2.aktifIndex = ulangColumnInfo.aktifIndex;
        }
    }
}
