/*
 * Stand-in for Realm's RealmSchema: the table of each model class. A class that only renames
 * another model (a subclass of a concrete model) shares its table.
 */
package io.realm;

import io.realm.internal.Table;

import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.Map;

public class RealmSchema {

    private final Map<Class<?>, app.model2.x> schemas = new HashMap<>();

    public synchronized app.model2.x b(Class<?> clazz) {
        Class<?> model = clazz;
        while (model.getSuperclass() != RealmObject.class && model.getSuperclass() != h.a.v.class
                && !Modifier.isAbstract(model.getSuperclass().getModifiers())) {
            model = model.getSuperclass();
        }
        return schemas.computeIfAbsent(model, app.model2.x::new);
    }

    public app.model2.x getSchemaForClass(Class<?> clazz) {
        return b(clazz);
    }

    public synchronized Table table(String name) {
        for (app.model2.x schema : schemas.values()) {
            if (schema.c_3.getName().equals(name)) return schema.c_3;
        }
        return null;
    }
}
