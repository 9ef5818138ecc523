// Stand-in for Realm (its native core loads on Android alone): one stored class's fields; a migration adds, removes and fills them.
package io.realm;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class RealmObjectSchema {
    private final RealmStore store;
    private final String className;
    final Map<String, Class<?>> fields = new LinkedHashMap<>();
    String primaryKey;

    RealmObjectSchema(RealmStore store, String className) {
        this.store = store;
        this.className = className;
    }

    public String getClassName() {
        return className;
    }

    public boolean hasField(String name) {
        return fields.containsKey(name);
    }

    public String getPrimaryKey() {
        return primaryKey;
    }

    /** A field the model already declares (the schema was read from the current class) stays as it is. */
    public RealmObjectSchema addField(String name, Class<?> type, FieldAttribute... attributes) {
        fields.put(name, type);
        for (FieldAttribute a : attributes) if (a == FieldAttribute.PRIMARY_KEY) primaryKey = name;
        return this;
    }

    public RealmObjectSchema removeField(String name) {
        fields.remove(name);
        if (name.equals(primaryKey)) primaryKey = null;
        for (RealmObject o : store.rowsOf(className)) DynamicRealmObject.extras(o).remove(name);
        return this;
    }

    public RealmObjectSchema addPrimaryKey(String name) {
        primaryKey = name;
        return this;
    }

    public RealmObjectSchema setRequired(String name, boolean required) {
        return this;
    }

    public RealmObjectSchema setNullable(String name, boolean nullable) {
        return this;
    }

    public RealmObjectSchema transform(Function function) {
        List<RealmObject> rows = store.rowsOf(className);
        for (RealmObject o : rows) function.apply(new DynamicRealmObject(o));
        return this;
    }

    public interface Function {
        void apply(DynamicRealmObject obj);
    }
}
