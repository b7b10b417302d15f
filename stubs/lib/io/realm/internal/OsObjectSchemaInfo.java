/*
 * Stand-in for Realm's OsObjectSchemaInfo: a class name and its persisted properties, each property's
 * column key being its place in the builder's order.
 */
package io.realm.internal;

import io.realm.RealmFieldType;

import java.util.ArrayList;
import java.util.List;

public class OsObjectSchemaInfo {

    final String className;
    private final List<String> properties;

    private OsObjectSchemaInfo(String className, List<String> properties) {
        this.className = className;
        this.properties = properties;
    }

    public long getColumnKey(String propertyName) {
        int key = properties.indexOf(propertyName);
        if (key < 0) {
            throw new IllegalArgumentException("Property '" + propertyName + "' not found in " + className);
        }
        return key;
    }

    public static class Builder {
        private final String className;
        private final List<String> properties = new ArrayList<>();

        public Builder(String className, int persistedPropertyCapacity, int computedPropertyCapacity) {
            this.className = className;
        }

        public void addPersistedProperty(String name, RealmFieldType type, boolean isPrimaryKey,
                                         boolean isIndexed, boolean isRequired) {
            // Only the name is kept: the type, primary-key, index and required flags are dropped,
            // so nothing rejects a duplicate primary key or a null in a required field, both of
            // which Realm refuses.
            properties.add(name);
        }

        public OsObjectSchemaInfo build() {
            return new OsObjectSchemaInfo(className, properties);
        }
    }

    /** The app's shrunk name for Builder. */
    public static class b extends Builder {

        public b(String className, int persistedPropertyCapacity, int computedPropertyCapacity) {
            super(className, persistedPropertyCapacity, computedPropertyCapacity);
        }

        public void a(String name, RealmFieldType type, boolean isPrimaryKey, boolean isIndexed, boolean isRequired) {
            addPersistedProperty(name, type, isPrimaryKey, isIndexed, isRequired);
        }

        public OsObjectSchemaInfo b() {
            return build();
        }
    }
}
