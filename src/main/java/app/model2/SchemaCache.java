/*
 * Caches Table handles and per-class column info for one BaseRealm, so repeated lookups skip the
 * shared realm. getColumnInfo and getTable first try the class they are given, then the class from
 * Util.getOriginalModelClass. On a miss they build the value, store it under that original class
 * and, when the two classes differ, under the given class too, so the next lookup by either key
 * hits at once. getColumnInfo relies on getTable for its table and on the ColumnInfoFactory passed
 * to the constructor, and throws IllegalStateException when that factory is null. getTableByName
 * keeps its own map, keyed by converted table name.
 */
package app.model2;

import io.realm.internal.Table;
import io.realm.internal.Util;

import app.model2.internal.ColumnInfoFactory;

import java.util.HashMap;
import java.util.Map;

public abstract class SchemaCache {
    public final ColumnInfoFactory columnIndices;
    public final Map<Class<? extends RealmModel>, RealmClassInfo> columnInfoByClass = new HashMap();
    public final Map<String, RealmClassInfo> columnInfoByName = new HashMap();
    public final BaseRealm realm;
    public final Map<Class<? extends RealmModel>, Table> tablesByClass = new HashMap();
    public final Map<String, Table> tablesByName = new HashMap();

    public SchemaCache(BaseRealm baseRealm, ColumnInfoFactory columnInfoFactory) {
        this.realm = baseRealm;
        this.columnIndices = columnInfoFactory;
    }

    /**
     * A cache built with a null factory can still resolve tables, but it fails here on the first
     * column info miss.
     */
    public final void checkColumnIndices() {
        boolean hasColumnIndices = this.columnIndices != null;
        if (!hasColumnIndices) {
            throw new IllegalStateException("Attempt to use column key before set.");
        }
    }

    public RealmClassInfo getColumnInfo(Class<? extends RealmModel> cls) {
        RealmClassInfo realmClassInfo;
        RealmClassInfo realmClassInfo2 = this.columnInfoByClass.get(cls);
        if (realmClassInfo2 != null) {
            return realmClassInfo2;
        }
        // When cls and its original class differ, both keys end up holding one shared value, so
        // this fallback lookup avoids building a second copy.
        Class<? extends RealmModel> originalClass = Util.getOriginalModelClass(cls);
        if (!originalClass.equals(cls)) {
            realmClassInfo2 = this.columnInfoByClass.get(originalClass);
        }
        if (realmClassInfo2 == null) {
            Table table = getTable(cls);
            BaseRealm baseRealm = this.realm;
            checkColumnIndices();
            // Column info is created for the original class and paired with the table for cls,
            // which getTable has already resolved through the original class.
            TableColumnInfoMap tableColumnInfoMap = new TableColumnInfoMap(baseRealm, this, table, this.columnIndices.createColumnInfo(originalClass));
            this.columnInfoByClass.put(originalClass, tableColumnInfoMap);
            realmClassInfo = tableColumnInfoMap;
        } else {
            realmClassInfo = realmClassInfo2;
        }
        if (!originalClass.equals(cls)) {
            this.columnInfoByClass.put(cls, realmClassInfo);
        }
        return realmClassInfo;
    }

    public Table getTable(Class<? extends RealmModel> cls) {
        Table table = this.tablesByClass.get(cls);
        if (table != null) {
            return table;
        }
        Class<? extends RealmModel> originalClass = Util.getOriginalModelClass(cls);
        if (!originalClass.equals(cls)) {
            table = this.tablesByClass.get(originalClass);
        }
        if (table == null) {
            // The table name comes from the schema mediator for the original class and is
            // converted by Table.getTableNameForClass before the shared realm opens it.
            table = this.realm.sharedRealm.getTable(Table.getTableNameForClass(this.realm.configuration.schemaMediator.getTableName(originalClass)));
            this.tablesByClass.put(originalClass, table);
        }
        if (!originalClass.equals(cls)) {
            this.tablesByClass.put(cls, table);
        }
        return table;
    }

    public Table getTableByName(String str) {
        // Entries are keyed by the converted name, so callers pass the plain class name and each
        // distinct name opens its table once.
        String tableName = Table.getTableNameForClass(str);
        Table table = this.tablesByName.get(tableName);
        if (table != null) {
            return table;
        }
        Table table2 = this.realm.sharedRealm.getTable(tableName);
        this.tablesByName.put(tableName, table2);
        return table2;
    }
}
