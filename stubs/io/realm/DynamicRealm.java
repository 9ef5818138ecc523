// Stand-in for Realm (its native core loads on Android alone): the database seen by class name, as a migration sees it.
package io.realm;

public class DynamicRealm {
    private final RealmStore store;

    DynamicRealm(RealmStore store) {
        this.store = store;
    }

    public RealmSchema getSchema() {
        return new RealmSchema(store);
    }

    public long getVersion() {
        return store.version;
    }
}
