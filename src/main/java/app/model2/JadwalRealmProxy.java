/*
 * Realm proxy that backs a Prayer with a row of the Jadwal table, which has ten nullable string
 * columns. The static schema declares the table, JadwalColumnInfo resolves each column index by
 * name, and initialize binds the realm, the row and those indices from the context BaseRealm
 * publishes. Getters read the row directly. imsya and dhuha have no getter and are read only
 * inside toString. equals and hashCode identify the object by realm path, table name and row
 * index.
 */
package app.model2;

import app.model.Prayer;
import io.realm.RealmFieldType;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import app.model2.internal.ColumnInfo;
import app.model2.internal.RealmObjectProxy;
import app.ui.util.UiHelper;

public class JadwalRealmProxy extends Prayer implements RealmObjectProxy {

    /**
     * One resolved index per persisted property; the ten fields map one-to-one onto the ten schema
     * names below.
     */
    public static final class JadwalColumnInfo extends ColumnInfo {
        public long tglIndex;
        public long blnIndex;
        public long imsyaIndex;
        public long shubuhIndex;
        public long terbitIndex;
        public long dhuhaIndex;
        public long dhuzurIndex;
        public long ashrIndex;
        public long magribIndex;
        public long isyaIndex;

        public JadwalColumnInfo(OsSchemaInfo osSchemaInfo) {
            // Column count of ten, matching the addColumnDetails calls.
            super(10);
            OsObjectSchemaInfo objectSchemaInfo = osSchemaInfo.getObjectSchemaInfo("Jadwal");
            this.tglIndex = addColumnDetails("tgl", "tgl", objectSchemaInfo);
            this.blnIndex = addColumnDetails("bln", "bln", objectSchemaInfo);
            this.imsyaIndex = addColumnDetails("imsya", "imsya", objectSchemaInfo);
            this.shubuhIndex = addColumnDetails("shubuh", "shubuh", objectSchemaInfo);
            this.terbitIndex = addColumnDetails("terbit", "terbit", objectSchemaInfo);
            this.dhuhaIndex = addColumnDetails("dhuha", "dhuha", objectSchemaInfo);
            this.dhuzurIndex = addColumnDetails("dhuzur", "dhuzur", objectSchemaInfo);
            this.ashrIndex = addColumnDetails("ashr", "ashr", objectSchemaInfo);
            this.magribIndex = addColumnDetails("magrib", "magrib", objectSchemaInfo);
            this.isyaIndex = addColumnDetails("isya", "isya", objectSchemaInfo);
        }

        @Override
        public final void copyColumnInfo(ColumnInfo src, ColumnInfo dst) {
            JadwalColumnInfo source = (JadwalColumnInfo) src;
            JadwalColumnInfo target = (JadwalColumnInfo) dst;
            target.tglIndex = source.tglIndex;
            target.blnIndex = source.blnIndex;
            target.imsyaIndex = source.imsyaIndex;
            target.shubuhIndex = source.shubuhIndex;
            target.terbitIndex = source.terbitIndex;
            target.dhuhaIndex = source.dhuhaIndex;
            target.dhuzurIndex = source.dhuzurIndex;
            target.ashrIndex = source.ashrIndex;
            target.magribIndex = source.magribIndex;
            target.isyaIndex = source.isyaIndex;
        }
    }

    public static final OsObjectSchemaInfo schemaInfo;

    static {
        // Ten persisted and zero computed properties; every column is a string that is not a
        // primary key, not indexed and not required, so any of them may be null.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("Jadwal", 10, 0);
        builder.addPersistedProperty("tgl", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("bln", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("imsya", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("shubuh", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("terbit", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("dhuha", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("dhuzur", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("ashr", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("magrib", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("isya", RealmFieldType.STRING, false, false, false);
        schemaInfo = builder.build();
    }

    public JadwalColumnInfo columnInfo;
    public ProxyState<Prayer> proxyState;

    public JadwalRealmProxy() {
        this.proxyState.implicitTransaction = false;
    }

    @Override 
    public ProxyState<?> getProxyState() {
        return this.proxyState;
    }

    @Override 
    public void initialize() {
        // Only the first call binds state; later calls leave the existing row binding in place.
        // Getters dereference columnInfo and proxyState, so this must run first.
        if (this.proxyState == null) {
            BaseRealm.ProxyContext objectContext = BaseRealm.contextHolder.get();
            this.columnInfo = (JadwalColumnInfo) objectContext.columnInfo;
            this.proxyState = new ProxyState<>(this);
            this.proxyState.realm = objectContext.realm;
            this.proxyState.row = objectContext.row;
            this.proxyState.valid = objectContext.valid;
            this.proxyState.excludedFields = objectContext.excludedFields;
        }
    }

    /**
     * Getter names do not follow column names: getCode reads tgl, getName bln, getTitle terbit,
     * getValue shubuh, getArabic dhuzur, getLatin ashr, getAudio magrib and getBlnValue isya. Each
     * checks the realm before reading.
     */
    @Override
    public String getCode() {
        this.proxyState.realm.checkIfValid();
        return this.proxyState.row.getString(this.columnInfo.tglIndex);
    }

    @Override
    public String getName() {
        this.proxyState.realm.checkIfValid();
        return this.proxyState.row.getString(this.columnInfo.blnIndex);
    }

    @Override
    public String getTitle() {
        this.proxyState.realm.checkIfValid();
        return this.proxyState.row.getString(this.columnInfo.terbitIndex);
    }

    @Override
    public String getValue() {
        this.proxyState.realm.checkIfValid();
        return this.proxyState.row.getString(this.columnInfo.shubuhIndex);
    }

    @Override
    public String getArabic() {
        this.proxyState.realm.checkIfValid();
        return this.proxyState.row.getString(this.columnInfo.dhuzurIndex);
    }

    @Override
    public String getLatin() {
        this.proxyState.realm.checkIfValid();
        return this.proxyState.row.getString(this.columnInfo.ashrIndex);
    }

    @Override
    public String getAudio() {
        this.proxyState.realm.checkIfValid();
        return this.proxyState.row.getString(this.columnInfo.magribIndex);
    }

    @Override
    public String getBlnValue() {
        this.proxyState.realm.checkIfValid();
        return this.proxyState.row.getString(this.columnInfo.isyaIndex);
    }

    public String toString() {
        String imsya;
        String dhuha;
        String isya = "null";
        // An invalid object returns a fixed marker before any column is read.
        if (!RealmObjectValidator.isValid(this)) {
            return "Invalid object";
        }
        // Columns are appended in schema order, tgl through isya; a null value is shown as the
        // word null.
        StringBuilder builder = UiHelper.newBuilderFrom("Jadwal = proxy[", "{tgl:");
        UiHelper.appendAll(builder, getCode() != null ? getCode() : "null", "}", ",", "{bln:");
        UiHelper.appendAll(builder, getName() != null ? getName() : "null", "}", ",", "{imsya:");
        // imsya has no getter, so its value is read straight from the row after the same realm
        // check a getter makes; a non-null value is read a second time.
        this.proxyState.realm.checkIfValid();
        if (this.proxyState.row.getString(this.columnInfo.imsyaIndex) != null) {
            this.proxyState.realm.checkIfValid();
            imsya = this.proxyState.row.getString(this.columnInfo.imsyaIndex);
        } else {
            imsya = "null";
        }
        UiHelper.appendAll(builder, imsya, "}", ",", "{shubuh:");
        UiHelper.appendAll(builder, getValue() != null ? getValue() : "null", "}", ",", "{terbit:");
        UiHelper.appendAll(builder, getTitle() != null ? getTitle() : "null", "}", ",", "{dhuha:");
        // dhuha also lacks a getter and is read the same way as imsya.
        this.proxyState.realm.checkIfValid();
        if (this.proxyState.row.getString(this.columnInfo.dhuhaIndex) != null) {
            this.proxyState.realm.checkIfValid();
            dhuha = this.proxyState.row.getString(this.columnInfo.dhuhaIndex);
        } else {
            dhuha = "null";
        }
        UiHelper.appendAll(builder, dhuha, "}", ",", "{dhuzur:");
        UiHelper.appendAll(builder, getArabic() != null ? getArabic() : "null", "}", ",", "{ashr:");
        UiHelper.appendAll(builder, getLatin() != null ? getLatin() : "null", "}", ",", "{magrib:");
        UiHelper.appendAll(builder, getAudio() != null ? getAudio() : "null", "}", ",", "{isya:");
        // isya starts as the word null and is replaced only when getBlnValue returns a value.
        if (getBlnValue() != null) {
            isya = getBlnValue();
        }
        return UiHelper.appendThree(builder, isya, "}", "]");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Requires the exact runtime class, so subclasses and other proxies compare unequal.
        if (obj == null || JadwalRealmProxy.class != obj.getClass()) {
            return false;
        }
        JadwalRealmProxy other = (JadwalRealmProxy) obj;
        BaseRealm realm = this.proxyState.realm;
        BaseRealm otherRealm = other.proxyState.realm;
        String path = realm.configuration.path;
        String path2 = otherRealm.configuration.path;
        // Null-safe path comparison: two null paths are equal, one null path is not.
        if (path == null ? path2 != null : !path.equals(path2)) {
            return false;
        }
        // Matching version numbers and version IDs mean both proxies see the same snapshot;
        // otherwise even the same row compares unequal.
        if (realm.getVersion() != otherRealm.getVersion() || !realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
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
        // Same realm file, snapshot and table leave the row index as the last test.
        if (this.proxyState.row.getIndex() == other.proxyState.row.getIndex()) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Combines path, table name and row index from a base of 17 * 31 = 527. Example with null
        // path and name and index 2: (527 * 31) * 31 + 2 = 506449. The version checks in equals
        // are left out here, and equal objects still agree on these three inputs.
        String path = this.proxyState.realm.configuration.path;
        String name = this.proxyState.row.getTable().getName();
        long index = this.proxyState.row.getIndex();
        return ((((((path != null ? path.hashCode() : 0) + 527) * 31) + (name != null ? name.hashCode() : 0)) * 31) + ((int) (index ^ (index >>> 32))));
    }

}
