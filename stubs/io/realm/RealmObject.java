// Stand-in for Realm (its native core loads on Android alone): base of the stored models; a stored copy knows its store.
package io.realm;

public abstract class RealmObject {
    transient RealmStore store;

    public final void deleteFromRealm() {
        if (store == null) throw new IllegalStateException("This object is not managed by Realm");
        store.remove(this);
        store = null;
    }

    public final boolean isManaged() {
        return store != null;
    }

    public final boolean isValid() {
        return store == null || store.contains(this);
    }
}
