/*
 * Stand-in for Realm: one of the app's names for io.realm.internal.ColumnIndices, the column info of
 * each model class.
 */
package app.model2.internal;

import app.model2.RealmModel;
import app.model2.proxy.ColumnInfo;

public interface ColumnInfoFactory {

    ColumnInfo createColumnInfo(Class<? extends RealmModel> clazz);
}
