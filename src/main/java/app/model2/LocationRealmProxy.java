/*
 * Realm proxy that backs a Placeholder with a row of the Location table, which has three required
 * double columns for coordinates and three nullable string columns. Column indices come from
 * LocationColumnInfo, and initialize binds them to the proxy along with the realm and the row.
 * Only subadminarea has a getter; toString reads the other columns from the row directly. equals
 * and hashCode base identity on realm path, table name and row index.
 */
package app.model2;

import app.model.Placeholder;
import io.realm.RealmFieldType;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import app.model2.internal.ColumnInfo;
import app.model2.internal.RealmObjectProxy;
import app.ui.util.UiHelper;

public class LocationRealmProxy extends Placeholder implements RealmObjectProxy {

    /**
     * Six resolved column indices, one for each persisted property of the Location schema.
     */
    public static final class LocationColumnInfo extends ColumnInfo {
        public long longitudeIndex;
        public long latitudeIndex;
        public long altitudeIndex;
        public long localeIndex;
        public long subadminareaIndex;
        public long countryIndex;

        public LocationColumnInfo(OsSchemaInfo osSchemaInfo) {
            // Column count of six, matching the addColumnDetails calls.
            super(6);
            OsObjectSchemaInfo objectSchemaInfo = osSchemaInfo.getObjectSchemaInfo("Location");
            this.longitudeIndex = addColumnDetails("longitude", "longitude", objectSchemaInfo);
            this.latitudeIndex = addColumnDetails("latitude", "latitude", objectSchemaInfo);
            this.altitudeIndex = addColumnDetails("altitude", "altitude", objectSchemaInfo);
            this.localeIndex = addColumnDetails("locale", "locale", objectSchemaInfo);
            this.subadminareaIndex = addColumnDetails("subadminarea", "subadminarea", objectSchemaInfo);
            this.countryIndex = addColumnDetails("country", "country", objectSchemaInfo);
        }

        @Override
        public final void copyColumnInfo(ColumnInfo src, ColumnInfo dst) {
            LocationColumnInfo source = (LocationColumnInfo) src;
            LocationColumnInfo target = (LocationColumnInfo) dst;
            target.longitudeIndex = source.longitudeIndex;
            target.latitudeIndex = source.latitudeIndex;
            target.altitudeIndex = source.altitudeIndex;
            target.localeIndex = source.localeIndex;
            target.subadminareaIndex = source.subadminareaIndex;
            target.countryIndex = source.countryIndex;
        }
    }

    public static final OsObjectSchemaInfo schemaInfo;

    static {
        // Six persisted and zero computed properties. The three doubles pass true as the last
        // flag, which makes them required and never null; the strings pass false and may be null.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("Location", 6, 0);
        builder.addPersistedProperty("longitude", RealmFieldType.DOUBLE, false, false, true);
        builder.addPersistedProperty("latitude", RealmFieldType.DOUBLE, false, false, true);
        builder.addPersistedProperty("altitude", RealmFieldType.DOUBLE, false, false, true);
        builder.addPersistedProperty("locale", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("subadminarea", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("country", RealmFieldType.STRING, false, false, false);
        schemaInfo = builder.build();
    }

    public LocationColumnInfo columnInfo;
    public ProxyState<Placeholder> proxyState;

    public LocationRealmProxy() {
        this.proxyState.implicitTransaction = false;
    }

    @Override
    public ProxyState<?> getProxyState() {
        return this.proxyState;
    }

    @Override
    public void initialize() {
        // Only the first call binds state; a proxy that is already bound keeps its row. It must
        // run before getDefault and toString, which dereference columnInfo and proxyState.
        if (this.proxyState == null) {
            BaseRealm.ProxyContext objectContext = BaseRealm.contextHolder.get();
            this.columnInfo = (LocationColumnInfo) objectContext.columnInfo;
            this.proxyState = new ProxyState<>(this);
            this.proxyState.realm = objectContext.realm;
            this.proxyState.row = objectContext.row;
            this.proxyState.valid = objectContext.valid;
            this.proxyState.excludedFields = objectContext.excludedFields;
        }
    }

    /**
     * getDefault returns the subadminarea column after the realm check.
     */
    @Override
    public String getDefault() {
        this.proxyState.realm.checkIfValid();
        return this.proxyState.row.getString(this.columnInfo.subadminareaIndex);
    }

    @Override
    public String toString() {
        String locale;
        String country = "null";
        if (!RealmObjectValidator.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder builder = UiHelper.newBuilderFrom("Location = proxy[", "{longitude:");
        // The doubles are required, so they are appended with no null test;
        // StringBuilder.append(double) prints 106.8 as 106.8 and a whole 5 as 5.0.
        this.proxyState.realm.checkIfValid();
        builder.append(this.proxyState.row.getDouble(this.columnInfo.longitudeIndex));
        builder.append("}");
        builder.append(",");
        builder.append("{latitude:");
        this.proxyState.realm.checkIfValid();
        builder.append(this.proxyState.row.getDouble(this.columnInfo.latitudeIndex));
        builder.append("}");
        builder.append(",");
        builder.append("{altitude:");
        this.proxyState.realm.checkIfValid();
        builder.append(this.proxyState.row.getDouble(this.columnInfo.altitudeIndex));
        builder.append("}");
        builder.append(",");
        builder.append("{locale:");
        // locale has no getter; it is read straight from the row and falls back to the word null.
        this.proxyState.realm.checkIfValid();
        if (this.proxyState.row.getString(this.columnInfo.localeIndex) != null) {
            this.proxyState.realm.checkIfValid();
            locale = this.proxyState.row.getString(this.columnInfo.localeIndex);
        } else {
            locale = "null";
        }
        UiHelper.appendAll(builder, locale, "}", ",", "{subadminarea:");
        UiHelper.appendAll(builder, getDefault() != null ? getDefault() : "null", "}", ",", "{country:");
        // country starts as the word null and is replaced only when the row holds a value.
        this.proxyState.realm.checkIfValid();
        if (this.proxyState.row.getString(this.columnInfo.countryIndex) != null) {
            this.proxyState.realm.checkIfValid();
            country = this.proxyState.row.getString(this.columnInfo.countryIndex);
        }
        return UiHelper.appendThree(builder, country, "}", "]");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Only the exact class can match.
        if (obj == null || LocationRealmProxy.class != obj.getClass()) {
            return false;
        }
        LocationRealmProxy other = (LocationRealmProxy) obj;
        BaseRealm realm = this.proxyState.realm;
        BaseRealm otherRealm = other.proxyState.realm;
        String path = realm.configuration.path;
        String path2 = otherRealm.configuration.path;
        // Null-safe path check; two null paths count as the same path.
        if (path == null ? path2 != null : !path.equals(path2)) {
            return false;
        }
        // The same version and version ID, meaning the same snapshot, are required before rows are
        // compared.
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
        // Within the same realm file and table, the row index is the final test.
        if (this.proxyState.row.getIndex() == other.proxyState.row.getIndex()) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Base 527 is 17 * 31, and the long index is folded with index ^ (index >>> 32). Example:
        // index 0x100000001 folds to 0x100000000, whose int cast is 0, so only the path and name
        // terms remain.
        String path = this.proxyState.realm.configuration.path;
        String name = this.proxyState.row.getTable().getName();
        long index = this.proxyState.row.getIndex();
        return ((((((path != null ? path.hashCode() : 0) + 527) * 31) + (name != null ? name.hashCode() : 0)) * 31) + ((int) (index ^ (index >>> 32))));
    }

}
