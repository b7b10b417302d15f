/*
 * Exposes one stored "Adzan" row through the PrayerSettings getters and setters. The row has
 * twelve columns: six BOOLEAN alarm columns and six STRING columns for city and location data. The
 * static schemaInfo declares the expected layout. Columns looks up each index by name, and
 * columnInfo holds the indices. b() fills proxyState and columnInfo from the current context, and
 * every accessor dereferences both, so b() has to run first. The getter names differ from the
 * column names; getAdzanAlarm, for example, reads the imsya column. equals and hashCode identify
 * the stored row by realm path, table name and row index.
 */
package app.model2;

import app.model.PrayerSettings;
import app.ui.util.UiHelper;
import app.model2.m_2;
import app.model2.v;
import io.realm.RealmFieldType;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;

public class PrayerTimeRow extends PrayerSettings
        implements h.a.z0.n_2 {

    /**
     * Built once when the class loads. Its class name and twelve column names must match the
     * lookups in Columns, or the indices would not line up with the expected schema.
     */
    public static final OsObjectSchemaInfo schemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Returns proxyState unchanged, which is null until b() has filled it.
     */
    @Override
    public m_2<?> a() {
        return proxyState;
    }

    /**
     * Does its setup only once: after the first call the null check returns early, so a later
     * context never replaces the binding.
     */
    @Override
    public void b() {
        if (proxyState != null) {
            return;
        }
        // bind this proxy to the realm, row and column info of the current object context
        final h.a.a.c context = (h.a.a.c) h.a.a.i.get();
        // The cast throws ClassCastException when the context's column info is not a
        // PrayerTimeRow.Columns.
        columnInfo = (Columns) context.c;
        proxyState = new m_2<PrayerSettings>(this);
        proxyState.d = context.a;
        proxyState.c = context.b;
        // context.d ends up in proxyState.e, the flag every setter tests before writing while
        // proxyState.b is true.
        proxyState.e = context.d;
        proxyState.f = context.e;
    }

    /**
     * Holds one index per column: six alarm columns named after the prayers, and six columns with
     * a trailing 1 that back the string getters. super(12) matches the twelve lookups. A new
     * column needs a field, a lookup, a copy line in b and a builder entry together.
     */
    public static final class Columns extends h.a.z0.c {

        public long imsyaIndex;
        public long subuhIndex;
        public long dhuzurIndex;
        public long asharIndex;
        public long magribIndex;
        public long isyaIndex;
        public long imsya1Index;
        public long subuh1Index;
        public long dhuzur1Index;
        public long ashar1Index;
        public long magrib1Index;
        public long isya1Index;

        public Columns(OsSchemaInfo schemaInfo) {
            super(12);
            // This class name must be the same one passed to the builder in
            // createExpectedObjectSchemaInfo.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("Adzan");
            this.imsyaIndex = this.a("imsya", "imsya", objectSchemaInfo);
            this.subuhIndex = this.a("subuh", "subuh", objectSchemaInfo);
            this.dhuzurIndex = this.a("dhuzur", "dhuzur", objectSchemaInfo);
            this.asharIndex = this.a("ashar", "ashar", objectSchemaInfo);
            this.magribIndex = this.a("magrib", "magrib", objectSchemaInfo);
            this.isyaIndex = this.a("isya", "isya", objectSchemaInfo);
            this.imsya1Index = this.a("imsya1", "imsya1", objectSchemaInfo);
            this.subuh1Index = this.a("subuh1", "subuh1", objectSchemaInfo);
            this.dhuzur1Index = this.a("dhuzur1", "dhuzur1", objectSchemaInfo);
            this.ashar1Index = this.a("ashar1", "ashar1", objectSchemaInfo);
            this.magrib1Index = this.a("magrib1", "magrib1", objectSchemaInfo);
            this.isya1Index = this.a("isya1", "isya1", objectSchemaInfo);
        }

        /**
         * Copies all twelve indices from src to dst. Both arguments must be PrayerTimeRow.Columns,
         * or the casts throw ClassCastException.
         */
        @Override
        public final void b(h.a.z0.c src, h.a.z0.c dst) {
            final PrayerTimeRow.Columns srcInfo = (PrayerTimeRow.Columns) src;
            final PrayerTimeRow.Columns dstInfo = (PrayerTimeRow.Columns) dst;
            dstInfo.imsyaIndex = srcInfo.imsyaIndex;
            dstInfo.subuhIndex = srcInfo.subuhIndex;
            dstInfo.dhuzurIndex = srcInfo.dhuzurIndex;
            dstInfo.asharIndex = srcInfo.asharIndex;
            dstInfo.magribIndex = srcInfo.magribIndex;
            dstInfo.isyaIndex = srcInfo.isyaIndex;
            dstInfo.imsya1Index = srcInfo.imsya1Index;
            dstInfo.subuh1Index = srcInfo.subuh1Index;
            dstInfo.dhuzur1Index = srcInfo.dhuzur1Index;
            dstInfo.ashar1Index = srcInfo.ashar1Index;
            dstInfo.magrib1Index = srcInfo.magrib1Index;
            dstInfo.isya1Index = srcInfo.isya1Index;
        }
    }

    public PrayerTimeRow.Columns columnInfo;
    public m_2<PrayerSettings> proxyState;

    public PrayerTimeRow() {
        proxyState.b = false;
    }


    /**
     * Reads the subuh column. When H reports true for that column, the getter returns null without
     * calling u, so callers must handle a null Boolean.
     */
    @Override
    public Boolean getSubuhAlarm() {
        proxyState.d.l();
        if (proxyState.c.H(columnInfo.subuhIndex)) {
            return null;
        }
        return proxyState.c.u(columnInfo.subuhIndex);
    }

    /**
     * Has two write paths. While proxyState.b is true, the write goes through row.k() at row index
     * row.M(): j for null, h for a Boolean. It is dropped without error when proxyState.e is
     * false. Otherwise, after proxyState.d.l(), the row takes n for null or q for the Boolean.
     */
    @Override
    public void setSubuhAlarm(Boolean value) {
        if (proxyState.b) {
            // still being constructed: write through the table, if allowed
            if (!proxyState.e) {
                return;
            }
            final h.a.z0.p row = proxyState.c;
            if (value == null) {
                row.k().j(columnInfo.subuhIndex, row.M(), true);
                return;
            }
            row.k().h(columnInfo.subuhIndex, row.M(), value, true);
            return;
        }
        proxyState.d.l();
        if (value == null) {
            proxyState.c.n(columnInfo.subuhIndex);
            return;
        }
        proxyState.c.q(columnInfo.subuhIndex, value);
    }

    /**
     * The getter name says asar but the column is ashar. A true result from H gives null.
     */
    @Override
    public Boolean getAsarAlarm() {
        proxyState.d.l();
        if (proxyState.c.H(columnInfo.asharIndex)) {
            return null;
        }
        return proxyState.c.u(columnInfo.asharIndex);
    }

    /**
     * Writes the ashar column, using the same paths as setSubuhAlarm.
     */
    @Override
    public void setAsarAlarm(Boolean value) {
        if (proxyState.b) {
            // still being constructed: write through the table, if allowed
            if (!proxyState.e) {
                return;
            }
            final h.a.z0.p row = proxyState.c;
            if (value == null) {
                row.k().j(columnInfo.asharIndex, row.M(), true);
                return;
            }
            row.k().h(columnInfo.asharIndex, row.M(), value, true);
            return;
        }
        proxyState.d.l();
        if (value == null) {
            proxyState.c.n(columnInfo.asharIndex);
            return;
        }
        proxyState.c.q(columnInfo.asharIndex, value);
    }

    /**
     * Reads the isya column, and returns null when H reports true.
     */
    @Override
    public Boolean getIsyaAlarm() {
        proxyState.d.l();
        if (proxyState.c.H(columnInfo.isyaIndex)) {
            return null;
        }
        return proxyState.c.u(columnInfo.isyaIndex);
    }

    /**
     * Writes the isya column, using the same paths as setSubuhAlarm.
     */
    @Override
    public void setIsyaAlarm(Boolean value) {
        if (proxyState.b) {
            // still being constructed: write through the table, if allowed
            if (!proxyState.e) {
                return;
            }
            final h.a.z0.p row = proxyState.c;
            if (value == null) {
                row.k().j(columnInfo.isyaIndex, row.M(), true);
                return;
            }
            row.k().h(columnInfo.isyaIndex, row.M(), value, true);
            return;
        }
        proxyState.d.l();
        if (value == null) {
            proxyState.c.n(columnInfo.isyaIndex);
            return;
        }
        proxyState.c.q(columnInfo.isyaIndex, value);
    }

    /**
     * The getter name says dzuhur but the column is dhuzur. A true result from H gives null.
     */
    @Override
    public Boolean getDzuhurAlarm() {
        proxyState.d.l();
        if (proxyState.c.H(columnInfo.dhuzurIndex)) {
            return null;
        }
        return proxyState.c.u(columnInfo.dhuzurIndex);
    }

    /**
     * Writes the dhuzur column, using the same paths as setSubuhAlarm.
     */
    @Override
    public void setDzuhurAlarm(Boolean value) {
        if (proxyState.b) {
            // still being constructed: write through the table, if allowed
            if (!proxyState.e) {
                return;
            }
            final h.a.z0.p row = proxyState.c;
            if (value == null) {
                row.k().j(columnInfo.dhuzurIndex, row.M(), true);
                return;
            }
            row.k().h(columnInfo.dhuzurIndex, row.M(), value, true);
            return;
        }
        proxyState.d.l();
        if (value == null) {
            proxyState.c.n(columnInfo.dhuzurIndex);
            return;
        }
        proxyState.c.q(columnInfo.dhuzurIndex, value);
    }

    /**
     * The adzan alarm is stored in the imsya column, the first column declared. A true result from
     * H gives null.
     */
    @Override
    public Boolean getAdzanAlarm() {
        proxyState.d.l();
        if (proxyState.c.H(columnInfo.imsyaIndex)) {
            return null;
        }
        return proxyState.c.u(columnInfo.imsyaIndex);
    }

    /**
     * Writes the imsya column, so it is the setter paired with getAdzanAlarm. The paths are the
     * same as in setSubuhAlarm.
     */
    @Override
    public void setAdzanAlarm(Boolean value) {
        if (proxyState.b) {
            // still being constructed: write through the table, if allowed
            if (!proxyState.e) {
                return;
            }
            final h.a.z0.p row = proxyState.c;
            if (value == null) {
                row.k().j(columnInfo.imsyaIndex, row.M(), true);
                return;
            }
            row.k().h(columnInfo.imsyaIndex, row.M(), value, true);
            return;
        }
        proxyState.d.l();
        if (value == null) {
            proxyState.c.n(columnInfo.imsyaIndex);
            return;
        }
        proxyState.c.q(columnInfo.imsyaIndex, value);
    }

    /**
     * The getter name says maghrib but the column is magrib. A true result from H gives null.
     */
    @Override
    public Boolean getMaghribAlarm() {
        proxyState.d.l();
        if (proxyState.c.H(columnInfo.magribIndex)) {
            return null;
        }
        return proxyState.c.u(columnInfo.magribIndex);
    }

    /**
     * Writes the magrib column, using the same paths as setSubuhAlarm.
     */
    @Override
    public void setMaghribAlarm(Boolean value) {
        if (proxyState.b) {
            // still being constructed: write through the table, if allowed
            if (!proxyState.e) {
                return;
            }
            final h.a.z0.p row = proxyState.c;
            if (value == null) {
                row.k().j(columnInfo.magribIndex, row.M(), true);
                return;
            }
            row.k().h(columnInfo.magribIndex, row.M(), value, true);
            return;
        }
        proxyState.d.l();
        if (value == null) {
            proxyState.c.n(columnInfo.magribIndex);
            return;
        }
        proxyState.c.q(columnInfo.magribIndex, value);
    }

    /**
     * The city code is stored in the imsya1 STRING column. Unlike the alarm getters, this getter
     * has no H check and returns whatever z gives.
     */
    @Override
    public String getCityCode() {
        proxyState.d.l();
        return proxyState.c.z(columnInfo.imsya1Index);
    }

    /**
     * Same two paths as the alarm setters, but strings use k in the table path and i on the row.
     * Null still goes through j or n.
     */
    @Override
    public void setCityCode(java.lang.String value) {
        if (proxyState.b) {
            // still being constructed: write through the table, if allowed
            if (!proxyState.e) {
                return;
            }
            final h.a.z0.p row = proxyState.c;
            if (value == null) {
                row.k().j(columnInfo.imsya1Index, row.M(), true);
                return;
            }
            row.k().k(columnInfo.imsya1Index, row.M(), value, true);
            return;
        }
        proxyState.d.l();
        if (value == null) {
            proxyState.c.n(columnInfo.imsya1Index);
            return;
        }
        proxyState.c.i(columnInfo.imsya1Index, value);
    }

    /**
     * The city name is stored in the subuh1 column.
     */
    @Override
    public String getCityName() {
        proxyState.d.l();
        return proxyState.c.z(columnInfo.subuh1Index);
    }

    /**
     * Writes subuh1, using the same string paths as setCityCode.
     */
    @Override
    public void setCityName(java.lang.String value) {
        if (proxyState.b) {
            // still being constructed: write through the table, if allowed
            if (!proxyState.e) {
                return;
            }
            final h.a.z0.p row = proxyState.c;
            if (value == null) {
                row.k().j(columnInfo.subuh1Index, row.M(), true);
                return;
            }
            row.k().k(columnInfo.subuh1Index, row.M(), value, true);
            return;
        }
        proxyState.d.l();
        if (value == null) {
            proxyState.c.n(columnInfo.subuh1Index);
            return;
        }
        proxyState.c.i(columnInfo.subuh1Index, value);
    }

    /**
     * The latitude is kept as a string in the dhuzur1 column. Any numeric parsing is left to the
     * caller.
     */
    @Override
    public String getLatitude() {
        proxyState.d.l();
        return proxyState.c.z(columnInfo.dhuzur1Index);
    }

    /**
     * Writes dhuzur1, using the same string paths as setCityCode.
     */
    @Override
    public void setLatitude(java.lang.String value) {
        if (proxyState.b) {
            // still being constructed: write through the table, if allowed
            if (!proxyState.e) {
                return;
            }
            final h.a.z0.p row = proxyState.c;
            if (value == null) {
                row.k().j(columnInfo.dhuzur1Index, row.M(), true);
                return;
            }
            row.k().k(columnInfo.dhuzur1Index, row.M(), value, true);
            return;
        }
        proxyState.d.l();
        if (value == null) {
            proxyState.c.n(columnInfo.dhuzur1Index);
            return;
        }
        proxyState.c.i(columnInfo.dhuzur1Index, value);
    }

    /**
     * The longitude is kept as a string in the ashar1 column.
     */
    @Override
    public String getLongitude() {
        proxyState.d.l();
        return proxyState.c.z(columnInfo.ashar1Index);
    }

    /**
     * Writes ashar1, using the same string paths as setCityCode.
     */
    @Override
    public void setLongitude(java.lang.String value) {
        if (proxyState.b) {
            // still being constructed: write through the table, if allowed
            if (!proxyState.e) {
                return;
            }
            final h.a.z0.p row = proxyState.c;
            if (value == null) {
                row.k().j(columnInfo.ashar1Index, row.M(), true);
                return;
            }
            row.k().k(columnInfo.ashar1Index, row.M(), value, true);
            return;
        }
        proxyState.d.l();
        if (value == null) {
            proxyState.c.n(columnInfo.ashar1Index);
            return;
        }
        proxyState.c.i(columnInfo.ashar1Index, value);
    }

    /**
     * The elevation is kept as a string in the magrib1 column.
     */
    @Override
    public String getElevation() {
        proxyState.d.l();
        return proxyState.c.z(columnInfo.magrib1Index);
    }

    /**
     * Writes magrib1, using the same string paths as setCityCode.
     */
    @Override
    public void setElevation(java.lang.String value) {
        if (proxyState.b) {
            // still being constructed: write through the table, if allowed
            if (!proxyState.e) {
                return;
            }
            final h.a.z0.p row = proxyState.c;
            if (value == null) {
                row.k().j(columnInfo.magrib1Index, row.M(), true);
                return;
            }
            row.k().k(columnInfo.magrib1Index, row.M(), value, true);
            return;
        }
        proxyState.d.l();
        if (value == null) {
            proxyState.c.n(columnInfo.magrib1Index);
            return;
        }
        proxyState.c.i(columnInfo.magrib1Index, value);
    }

    /**
     * The zone is stored in the isya1 column, the last column declared.
     */
    @Override
    public String getZone() {
        proxyState.d.l();
        return proxyState.c.z(columnInfo.isya1Index);
    }

    /**
     * Writes isya1, using the same string paths as setCityCode.
     */
    @Override
    public void setZone(java.lang.String value) {
        if (proxyState.b) {
            // still being constructed: write through the table, if allowed
            if (!proxyState.e) {
                return;
            }
            final h.a.z0.p row = proxyState.c;
            if (value == null) {
                row.k().j(columnInfo.isya1Index, row.M(), true);
                return;
            }
            row.k().k(columnInfo.isya1Index, row.M(), value, true);
            return;
        }
        proxyState.d.l();
        if (value == null) {
            proxyState.c.n(columnInfo.isya1Index);
            return;
        }
        proxyState.c.i(columnInfo.isya1Index, value);
    }

    /**
     * The count 12 matches the twelve a(...) calls. The first six columns are declared BOOLEAN and
     * the last six STRING, matching the u/h/q and z/k/i calls used by the accessors.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        final OsObjectSchemaInfo.b builder = new OsObjectSchemaInfo.b("Adzan", 12, 0);
        builder.a("imsya", RealmFieldType.BOOLEAN, false, false, false);
        builder.a("subuh", RealmFieldType.BOOLEAN, false, false, false);
        builder.a("dhuzur", RealmFieldType.BOOLEAN, false, false, false);
        builder.a("ashar", RealmFieldType.BOOLEAN, false, false, false);
        builder.a("magrib", RealmFieldType.BOOLEAN, false, false, false);
        builder.a("isya", RealmFieldType.BOOLEAN, false, false, false);
        builder.a("imsya1", RealmFieldType.STRING, false, false, false);
        builder.a("subuh1", RealmFieldType.STRING, false, false, false);
        builder.a("dhuzur1", RealmFieldType.STRING, false, false, false);
        builder.a("ashar1", RealmFieldType.STRING, false, false, false);
        builder.a("magrib1", RealmFieldType.STRING, false, false, false);
        builder.a("isya1", RealmFieldType.STRING, false, false, false);
        return builder.b();
    }


    /**
     * Compares identity, never content. The other object must be exactly PrayerTimeRow, not a
     * subclass. Both must have the same realm path (two nulls count as equal), the same U()
     * result, the same version ID, the same table name and the same row index.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null) return false;
        if (PrayerTimeRow.class != o.getClass()) return false;

        PrayerTimeRow aPrayerTimeRow = (PrayerTimeRow) o;

        h.a.a aRealm = this.proxyState.d;
        h.a.a bRealm = aPrayerTimeRow.proxyState.d;
        String path = aRealm.c_3.c;
        String path1 = bRealm.c_3.c;
        if (path != null ? !path.equals(path1) : path1 != null) return false;
        if (aRealm.U() != bRealm.U()) {
            return false;
        }
        if (!aRealm.e.getVersionID().equals(bRealm.e.getVersionID())) return false;

        String aName = this.proxyState.c.k().f();
        String bName = aPrayerTimeRow.proxyState.c.k().f();
        if (aName != null ? !aName.equals(bName) : bName != null) return false;

        long aIndex = this.proxyState.c.M();
        long bIndex = aPrayerTimeRow.proxyState.c.M();
        return aIndex == bIndex;
    }

    /**
     * Combines realm path, table name and row index with the 17/31 scheme. These are all values
     * that equals compares, so equal proxies get equal hashes. The long index is folded to 32
     * bits: 7 stays 7, and 2^32 becomes (int)(2^32 ^ 1) = 1.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.d.c_3.c;
        String tableName = proxyState.c.k().f();
        long rowIndex = proxyState.c.M();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Returns "Invalid object" when v.d(this) is false, before any getter runs. Otherwise labels
     * use column names rather than getter names, so the adzan alarm prints under imsya and the
     * city code under imsya1.
     */
    @Override
    public String toString() {
        if (!v.d(this)) {
            return "Invalid object";
        }
        final StringBuilder stringBuilder = UiHelper.newBuilderFrom("Adzan = proxy[", "{imsya:");
        // The conditional mixes Boolean and String, so append(Object) is chosen and prints true,
        // false or the text null.
        stringBuilder.append(getAdzanAlarm() != null ? getAdzanAlarm() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{subuh:");
        stringBuilder.append(getSubuhAlarm() != null ? getSubuhAlarm() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{dhuzur:");
        stringBuilder.append(getDzuhurAlarm() != null ? getDzuhurAlarm() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{ashar:");
        stringBuilder.append(getAsarAlarm() != null ? getAsarAlarm() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{magrib:");
        stringBuilder.append(getMaghribAlarm() != null ? getMaghribAlarm() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isya:");
        stringBuilder.append(getIsyaAlarm() != null ? getIsyaAlarm() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{imsya1:");
        // The string columns go through UiHelper, each value followed by the closing and separator
        // literals and the next column's label, in the same order the schema declares them.
        UiHelper.appendAll(stringBuilder, getCityCode() != null ? getCityCode() : "null", "}", ",", "{subuh1:");
        UiHelper.appendAll(stringBuilder, getCityName() != null ? getCityName() : "null", "}", ",", "{dhuzur1:");
        UiHelper.appendAll(stringBuilder, getLatitude() != null ? getLatitude() : "null", "}", ",", "{ashar1:");
        UiHelper.appendAll(stringBuilder, getLongitude() != null ? getLongitude() : "null", "}", ",", "{magrib1:");
        UiHelper.appendAll(stringBuilder, getElevation() != null ? getElevation() : "null", "}", ",", "{isya1:");
        return UiHelper.appendThree(stringBuilder, getZone() != null ? getZone() : "null", "}", "]");
    }

}
