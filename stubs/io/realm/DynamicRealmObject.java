// Stand-in for Realm (its native core loads on Android alone): a stored row seen by field name.
package io.realm;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

public class DynamicRealmObject {
    private static final Map<RealmObject, Map<String, Object>> EXTRAS = new WeakHashMap<>();
    private final RealmObject row;

    DynamicRealmObject(RealmObject row) {
        this.row = row;
    }

    /** Values of schema fields that the model class does not declare. */
    static synchronized Map<String, Object> extras(RealmObject row) {
        return EXTRAS.computeIfAbsent(row, r -> new HashMap<>());
    }

    private Field javaField(String name) {
        for (Field f : RealmStore.storedFields(row.getClass())) if (f.getName().equals(name)) return f;
        return null;
    }

    /**
     * A name in neither the model nor the schema still lands in the extras map here, where Realm
     * throws IllegalArgumentException.
     */
    public void set(String name, Object value) {
        Field f = javaField(name);
        try {
            if (f != null) f.set(row, value);
            else extras(row).put(name, value);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    public Object get(String name) {
        Field f = javaField(name);
        try {
            return f != null ? f.get(row) : extras(row).get(name);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    public String getString(String name) {
        return (String) get(name);
    }

    public String getType() {
        return row.getClass().getSimpleName();
    }
}
