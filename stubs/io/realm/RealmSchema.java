// Stand-in for Realm (its native core loads on Android alone): the stored classes, by name.
package io.realm;

public class RealmSchema {
    private final RealmStore store;

    RealmSchema(RealmStore store) {
        this.store = store;
    }

    public RealmObjectSchema get(String className) {
        return store.schemas.get(className);
    }

    public boolean contains(String className) {
        return store.schemas.containsKey(className);
    }

    /** A class the database already holds (a new database holds every model class, read from the current class) stays as it is. */
    public RealmObjectSchema create(String className) {
        if (store.schemas.containsKey(className)) return store.schemas.get(className);
        RealmObjectSchema schema = new RealmObjectSchema(store, className);
        store.schemas.put(className, schema);
        return schema;
    }

    public void remove(String className) {
        store.schemas.remove(className);
        store.rows.remove(className);
    }
}
