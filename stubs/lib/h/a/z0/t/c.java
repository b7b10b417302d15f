/*
 * Stand-in for Realm: the app's shrunk name for io.realm.internal.fields.FieldDescriptor.
 */
package h.a.z0.t;

import io.realm.internal.Table;
import io.realm.internal.fields.FieldDescriptor;

public class c extends FieldDescriptor {

    public c(Table table, String fieldName) {
        super(table, fieldName);
    }
}
