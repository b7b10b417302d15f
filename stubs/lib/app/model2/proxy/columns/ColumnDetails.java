/*
 * Stand-in for Realm: one of the app's names for io.realm.internal.ColumnInfo.ColumnDetails.
 */
package app.model2.proxy.columns;

public class ColumnDetails {
}
