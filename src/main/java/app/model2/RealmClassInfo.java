/*
 * Keeps a model class's realm, schema cache and table together and leaves addColumn for subclasses
 * to implement. Two static maps go from Java types to FieldMetadata: TYPE_MAP covers value types,
 * and INDEXED_TYPE_MAP covers the object and list kinds. Both are filled once in the static
 * initializer and then wrapped as unmodifiable, so any later put throws
 * UnsupportedOperationException.
 */
package app.model2;

import app.model2.proxy.ColumnInfo;
import app.model2.proxy.columns.ColumnDetails;
import io.realm.RealmFieldType;
import io.realm.internal.Table;

import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * Schema of one model class, bound to its realm, schema cache and table.
 */
public abstract class RealmClassInfo {

    /**
     * Built from a column type, the matching list column type (null for the object and list
     * entries) and a nullable flag.
     */
    public static final class FieldMetadata {
        public FieldMetadata(RealmFieldType realmFieldType, RealmFieldType realmFieldTypeList, boolean nullable) {
        }
    }

    /**
     * Keyed by Class, so primitive and boxed forms are separate entries. byte, short, int and long
     * and their boxes all give INTEGER, but the third argument is false for every primitive and
     * true for each boxed type, String, byte[] and Date. A type that is not listed, such as char,
     * gets null from get.
     */
    static final Map<Class<?>, FieldMetadata> TYPE_MAP;
    /**
     * Holds two entries only: RealmObjectHelper for OBJECT and RealmListType for LIST, each with a
     * null list type and false as the third argument.
     */
    static final Map<Class<?>, FieldMetadata> INDEXED_TYPE_MAP;

    static {
        // Java field types with their column and list column types.
        Map<Class<?>, FieldMetadata> tempTypeMap = new HashMap<Class<?>, FieldMetadata>();
        tempTypeMap.put(String.class,
                new FieldMetadata(RealmFieldType.STRING, RealmFieldType.STRING_LIST, true));
        tempTypeMap.put(short.class,
                new FieldMetadata(RealmFieldType.INTEGER, RealmFieldType.INTEGER_LIST, false));
        tempTypeMap.put(Short.class,
                new FieldMetadata(RealmFieldType.INTEGER, RealmFieldType.INTEGER_LIST, true));
        tempTypeMap.put(int.class,
                new FieldMetadata(RealmFieldType.INTEGER, RealmFieldType.INTEGER_LIST, false));
        tempTypeMap.put(Integer.class,
                new FieldMetadata(RealmFieldType.INTEGER, RealmFieldType.INTEGER_LIST, true));
        tempTypeMap.put(long.class,
                new FieldMetadata(RealmFieldType.INTEGER, RealmFieldType.INTEGER_LIST, false));
        tempTypeMap.put(Long.class,
                new FieldMetadata(RealmFieldType.INTEGER, RealmFieldType.INTEGER_LIST, true));
        tempTypeMap.put(float.class,
                new FieldMetadata(RealmFieldType.FLOAT, RealmFieldType.FLOAT_LIST, false));
        tempTypeMap.put(Float.class,
                new FieldMetadata(RealmFieldType.FLOAT, RealmFieldType.FLOAT_LIST, true));
        tempTypeMap.put(double.class,
                new FieldMetadata(RealmFieldType.DOUBLE, RealmFieldType.DOUBLE_LIST, false));
        tempTypeMap.put(Double.class,
                new FieldMetadata(RealmFieldType.DOUBLE, RealmFieldType.DOUBLE_LIST, true));
        tempTypeMap.put(boolean.class,
                new FieldMetadata(RealmFieldType.BOOLEAN, RealmFieldType.BOOLEAN_LIST, false));
        tempTypeMap.put(Boolean.class,
                new FieldMetadata(RealmFieldType.BOOLEAN, RealmFieldType.BOOLEAN_LIST, true));
        tempTypeMap.put(byte.class,
                new FieldMetadata(RealmFieldType.INTEGER, RealmFieldType.INTEGER_LIST, false));
        tempTypeMap.put(Byte.class,
                new FieldMetadata(RealmFieldType.INTEGER, RealmFieldType.INTEGER_LIST, true));
        tempTypeMap.put(byte[].class,
                new FieldMetadata(RealmFieldType.BINARY, RealmFieldType.BINARY_LIST, true));
        tempTypeMap.put(Date.class,
                new FieldMetadata(RealmFieldType.DATE, RealmFieldType.DATE_LIST, true));
        TYPE_MAP = Collections.unmodifiableMap(tempTypeMap);

        // Object and list field types.
        Map<Class<?>, FieldMetadata> tempIndexedTypeMap = new HashMap<Class<?>, FieldMetadata>();
        tempIndexedTypeMap.put(RealmObjectHelper.class,
                new FieldMetadata(RealmFieldType.OBJECT, null, false));
        tempIndexedTypeMap.put(RealmListType.class,
                new FieldMetadata(RealmFieldType.LIST, null, false));
        INDEXED_TYPE_MAP = Collections.unmodifiableMap(tempIndexedTypeMap);
    }

    public final BaseRealm realm;
    public final SchemaCache schema;
    public final Table table;

    public RealmClassInfo(BaseRealm realm, SchemaCache schema, Table table, ColumnInfo info) {
        this.schema = schema;
        this.realm = realm;
        this.table = table;
    }

    /**
     * Abstract: each subclass decides how an id and one or more RealmFieldType values become a
     * column, and which ColumnDetails it returns.
     */
    public abstract ColumnDetails addColumn(String id, RealmFieldType... realmFields);
}
