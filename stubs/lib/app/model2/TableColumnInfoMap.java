/*
 * Stand-in for Realm: one of the app's names for io.realm.ImmutableRealmObjectSchema, the schema of
 * a model class as the store has it, which takes no new column.
 */
package app.model2;

import app.model2.proxy.ColumnInfo;
import app.model2.proxy.columns.ColumnDetails;
import io.realm.RealmFieldType;
import io.realm.internal.Table;

public class TableColumnInfoMap extends RealmClassInfo {

    public TableColumnInfoMap(BaseRealm realm, SchemaCache schema, Table table, ColumnInfo info) {
        super(realm, schema, table, info);
    }

    @Override
    public ColumnDetails addColumn(String id, RealmFieldType... realmFields) {
        throw new UnsupportedOperationException("This 'RealmObjectSchema' is immutable.");
    }
}
