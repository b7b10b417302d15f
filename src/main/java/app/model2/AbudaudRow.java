/*
 * Exposes one stored "Abudaud" row, which has three string columns, through the Province getters
 * and setters. The static schemaInfo declares the expected columns. Columns looks up each column's
 * index by name, and columnInfo holds those indices for the accessors. Every accessor dereferences
 * proxyState and columnInfo, which b() fills from the current context, so b() has to run before
 * any getter or setter. Each getter and setter then reads or writes proxyState.c at the looked-up
 * index. equals and hashCode identify the stored row by realm path, table name and row index,
 * never by its field values.
 */
package app.model2;

import app.model.Province;
import app.ui.util.UiHelper;
import app.model2.m_2;
import app.model2.v;
import io.realm.RealmFieldType;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;

public class AbudaudRow extends Province
        implements h.a.z0.n_2 {

    /**
     * Built once when the class loads. The class name and column names declared here must match
     * the ones Columns looks up by name.
     */
    public static final OsObjectSchemaInfo schemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Returns proxyState as it is, so callers get null if b() has not filled it yet.
     */
    @Override
    public m_2<?> a() {
        return proxyState;
    }

    /**
     * Does its setup only once: a later call returns at the null check, and the proxy stays bound
     * to the first context.
     */
    @Override
    public void b() {
        if (proxyState != null) {
            return;
        }
        // bind this proxy to the realm, row and column info of the current object context
        final h.a.a.c context = (h.a.a.c) h.a.a.i.get();
        // The cast throws ClassCastException if the context carries column info of any other type.
        columnInfo = (Columns) context.c;
        proxyState = new m_2<Province>(this);
        proxyState.d = context.a;
        proxyState.c = context.b;
        // The flag copied here from context.d becomes proxyState.e, which every setter checks
        // before writing while proxyState.b is true.
        proxyState.e = context.d;
        proxyState.f = context.e;
    }

    /**
     * Holds the index of each of the three columns, and super(3) matches those three lookups.
     * Adding a column needs a new field, a lookup here, a copy line in b and a builder entry, all
     * kept in step.
     */
    public static final class Columns extends h.a.z0.c {

        public long textIndex;
        public long latinIndex;
        public long urutanIndex;

        public Columns(OsSchemaInfo schemaInfo) {
            super(3);
            // This class name must equal the one given to the builder in
            // createExpectedObjectSchemaInfo.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("Abudaud");
            this.textIndex = this.a("text", "text", objectSchemaInfo);
            this.latinIndex = this.a("latin", "latin", objectSchemaInfo);
            this.urutanIndex = this.a("urutan", "urutan", objectSchemaInfo);
        }

        /**
         * Copies every index from src to dst. Both arguments must be AbudaudRow.Columns, or the
         * casts throw ClassCastException.
         */
        @Override
        public final void b(h.a.z0.c src, h.a.z0.c dst) {
            final AbudaudRow.Columns srcInfo = (AbudaudRow.Columns) src;
            final AbudaudRow.Columns dstInfo = (AbudaudRow.Columns) dst;
            dstInfo.textIndex = srcInfo.textIndex;
            dstInfo.latinIndex = srcInfo.latinIndex;
            dstInfo.urutanIndex = srcInfo.urutanIndex;
        }
    }

    public AbudaudRow.Columns columnInfo;
    public m_2<Province> proxyState;

    public AbudaudRow() {
        proxyState.b = false;
    }


    /**
     * The value comes from the latin column, not from a column called name.
     */
    @Override
    public String getName() {
        proxyState.d.l();
        return proxyState.c.z(columnInfo.latinIndex);
    }

    /**
     * Has two write paths. While proxyState.b is true, the value goes through the table from
     * row.k() at row index row.M(): j for null, k for a string. That write is silently dropped
     * when proxyState.e is false. Otherwise, after proxyState.d.l(), the row itself takes n for
     * null or i for a string.
     */
    @Override
    public void setName(java.lang.String value) {
        if (proxyState.b) {
            // still being constructed: write through the table, if allowed
            if (!proxyState.e) {
                return;
            }
            final h.a.z0.p row = proxyState.c;
            if (value == null) {
                row.k().j(columnInfo.latinIndex, row.M(), true);
                return;
            }
            row.k().k(columnInfo.latinIndex, row.M(), value, true);
            return;
        }
        proxyState.d.l();
        if (value == null) {
            proxyState.c.n(columnInfo.latinIndex);
            return;
        }
        proxyState.c.i(columnInfo.latinIndex, value);
    }

    /**
     * Reads the text column.
     */
    @Override
    public String getCode() {
        proxyState.d.l();
        return proxyState.c.z(columnInfo.textIndex);
    }

    /**
     * Uses the same two-path write as setName, on the text column.
     */
    @Override
    public void setCode(java.lang.String value) {
        if (proxyState.b) {
            // still being constructed: write through the table, if allowed
            if (!proxyState.e) {
                return;
            }
            final h.a.z0.p row = proxyState.c;
            if (value == null) {
                row.k().j(columnInfo.textIndex, row.M(), true);
                return;
            }
            row.k().k(columnInfo.textIndex, row.M(), value, true);
            return;
        }
        proxyState.d.l();
        if (value == null) {
            proxyState.c.n(columnInfo.textIndex);
            return;
        }
        proxyState.c.i(columnInfo.textIndex, value);
    }

    /**
     * Reads the urutan column.
     */
    @Override
    public String getValue() {
        proxyState.d.l();
        return proxyState.c.z(columnInfo.urutanIndex);
    }

    /**
     * Uses the same two-path write as setName, on the urutan column.
     */
    @Override
    public void setValue(java.lang.String value) {
        if (proxyState.b) {
            // still being constructed: write through the table, if allowed
            if (!proxyState.e) {
                return;
            }
            final h.a.z0.p row = proxyState.c;
            if (value == null) {
                row.k().j(columnInfo.urutanIndex, row.M(), true);
                return;
            }
            row.k().k(columnInfo.urutanIndex, row.M(), value, true);
            return;
        }
        proxyState.d.l();
        if (value == null) {
            proxyState.c.n(columnInfo.urutanIndex);
            return;
        }
        proxyState.c.i(columnInfo.urutanIndex, value);
    }

    /**
     * The count 3 matches the three a(...) calls, and each column is declared as STRING.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        final OsObjectSchemaInfo.b builder = new OsObjectSchemaInfo.b("Abudaud", 3, 0);
        builder.a("text", RealmFieldType.STRING, false, false, false);
        builder.a("latin", RealmFieldType.STRING, false, false, false);
        builder.a("urutan", RealmFieldType.STRING, false, false, false);
        return builder.b();
    }


    /**
     * Two proxies are equal only when they have the exact same class, the same realm path (both
     * null counts as equal), the same U() result, the same version ID, the same table name and the
     * same row index.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null) return false;
        if (AbudaudRow.class != o.getClass()) return false;

        AbudaudRow aAbudaudRow = (AbudaudRow) o;

        h.a.a aRealm = this.proxyState.d;
        h.a.a bRealm = aAbudaudRow.proxyState.d;
        String path = aRealm.c_3.c;
        String path1 = bRealm.c_3.c;
        if (path != null ? !path.equals(path1) : path1 != null) return false;
        if (aRealm.U() != bRealm.U()) {
            return false;
        }
        if (!aRealm.e.getVersionID().equals(bRealm.e.getVersionID())) return false;

        String aName = this.proxyState.c.k().f();
        String bName = aAbudaudRow.proxyState.c.k().f();
        if (aName != null ? !aName.equals(bName) : bName != null) return false;

        long aIndex = this.proxyState.c.M();
        long bIndex = aAbudaudRow.proxyState.c.M();
        return aIndex == bIndex;
    }

    /**
     * Uses only values that equals also compares, so equal proxies hash alike. The row index is
     * folded to 32 bits: index 5 stays 5, while index 2^32 becomes (int)(2^32 ^ 1) = 1.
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
     * Returns "Invalid object" when v.d(this) is false, without calling any getter. Otherwise each
     * value is labelled by its column name, so getCode appears under text and getName under latin,
     * and a null value is written as the text null.
     */
    @Override
    public String toString() {
        if (!v.d(this)) {
            return "Invalid object";
        }
        final StringBuilder stringBuilder = UiHelper.newBuilderFrom("Abudaud = proxy[", "{text:");
        UiHelper.appendAll(stringBuilder, getCode() != null ? getCode() : "null", "}", ",", "{latin:");
        UiHelper.appendAll(stringBuilder, getName() != null ? getName() : "null", "}", ",", "{urutan:");
        return UiHelper.appendThree(stringBuilder, getValue() != null ? getValue() : "null", "}", "]");
    }

}
