// Stand-in for Realm (its native core loads on Android alone): opens the in-memory database of a configuration, running its migration when the stored version is older.
package io.realm;

import android.content.Context;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class Realm {
    private static File baseDir;
    private static RealmConfiguration defaultConfiguration;

    final RealmStore store;
    private boolean closed;

    private Realm(RealmStore store) {
        this.store = store;
    }

    public static synchronized void init(Context context) {
        baseDir = context.getFilesDir();
    }

    public static synchronized void setDefaultConfiguration(RealmConfiguration configuration) {
        defaultConfiguration = configuration;
    }

    public static RealmConfiguration getDefaultConfiguration() {
        return defaultConfiguration;
    }

    public static Realm getDefaultInstance() {
        if (defaultConfiguration == null) throw new IllegalStateException("Call Realm.init(Context) and set a default configuration first");
        return getInstance(defaultConfiguration);
    }

    /**
     * Returns a new instance on each call, over one in-memory store per path that never reaches
     * disk; Realm caches one instance per thread and keeps the data in a file.
     */
    public static synchronized Realm getInstance(RealmConfiguration configuration) {
        if (baseDir == null) throw new IllegalStateException("Call Realm.init(Context) first");
        RealmStore store = RealmStore.open(new File(baseDir, configuration.name).getPath());
        synchronized (store) {
            if (store.version < 0) {
                store.version = configuration.schemaVersion;
                for (Class<?> model : RealmStore.modelClasses()) store.ensureSchema(model);
            } else if (store.version < configuration.schemaVersion) {
                if (configuration.migration == null) throw new IllegalStateException("Migration is required: schema version " + store.version + " to " + configuration.schemaVersion);
                configuration.migration.migrate(new DynamicRealm(store), store.version, configuration.schemaVersion);
                store.version = configuration.schemaVersion;
            } else if (store.version > configuration.schemaVersion) {
                throw new IllegalArgumentException("Provided schema version " + configuration.schemaVersion + " is less than last set version " + store.version);
            }
        }
        return new Realm(store);
    }

    public long getVersion() {
        return store.version;
    }

    public <E extends RealmObject> RealmQuery<E> where(Class<E> type) {
        checkOpen();
        store.ensureSchema(type);
        return new RealmQuery<>(store, type);
    }

    private void checkOpen() {
        if (closed) throw new IllegalStateException("This Realm instance has already been closed");
    }

    private void checkWrite() {
        checkOpen();
        if (!store.inTransaction()) throw new IllegalStateException("Cannot modify managed objects outside of a write transaction.");
    }

    public <E extends RealmObject> E copyToRealm(E object) {
        checkWrite();
        return store.add(object, false);
    }

    public <E extends RealmObject> List<E> copyToRealm(Iterable<E> objects) {
        List<E> out = new ArrayList<>();
        for (E o : objects) out.add(copyToRealm(o));
        return out;
    }

    public <E extends RealmObject> E copyToRealmOrUpdate(E object) {
        checkWrite();
        return store.add(object, true);
    }

    public void insert(RealmObject object) {
        copyToRealm(object);
    }

    public void insert(Collection<? extends RealmObject> objects) {
        for (RealmObject o : objects) insert(o);
    }

    public void insertOrUpdate(RealmObject object) {
        copyToRealmOrUpdate(object);
    }

    /**
     * Unmanaged objects are copied too, where Realm throws IllegalArgumentException.
     */
    public <E extends RealmObject> E copyFromRealm(E object) {
        return RealmStore.copy(object);
    }

    public void delete(Class<? extends RealmObject> type) {
        checkWrite();
        where(type).findAll().deleteAllFromRealm();
    }

    public void deleteAll() {
        checkWrite();
        synchronized (store) {
            for (List<RealmObject> list : store.rows.values()) {
                for (RealmObject o : list) o.store = null;
                list.clear();
            }
        }
    }

    public void beginTransaction() {
        checkOpen();
        // The transaction belongs to the shared store, so another instance or thread gets this
        // exception where Realm waits for the write lock.
        if (store.inTransaction()) throw new IllegalStateException("The Realm is already in a write transaction");
        store.begin();
    }

    public void commitTransaction() {
        checkWrite();
        store.commit();
    }

    public void cancelTransaction() {
        checkWrite();
        // Objects held from before the transaction come back unmanaged, since the store swaps in
        // copies; in Realm they stay managed, rolled back.
        store.cancel();
    }

    public boolean isInTransaction() {
        return store.inTransaction();
    }

    public void executeTransaction(Transaction transaction) {
        beginTransaction();
        try {
            transaction.execute(this);
            commitTransaction();
        } catch (RuntimeException e) {
            if (isInTransaction()) cancelTransaction();
            throw e;
        }
    }

    /** Runs at once, on the calling thread; the callbacks follow. */
    public RealmAsyncTask executeTransactionAsync(Transaction transaction) {
        return executeTransactionAsync(transaction, null, null);
    }

    public RealmAsyncTask executeTransactionAsync(Transaction transaction, Transaction.OnSuccess onSuccess) {
        return executeTransactionAsync(transaction, onSuccess, null);
    }

    public RealmAsyncTask executeTransactionAsync(Transaction transaction, Transaction.OnSuccess onSuccess, Transaction.OnError onError) {
        try {
            executeTransaction(transaction);
        } catch (RuntimeException e) {
            if (onError == null) throw e;
            onError.onError(e);
            return new RealmAsyncTask();
        }
        if (onSuccess != null) onSuccess.onSuccess();
        return new RealmAsyncTask();
    }

    public boolean isClosed() {
        return closed;
    }

    public void close() {
        closed = true;
    }

    public interface Transaction {
        void execute(Realm realm);

        interface OnSuccess {
            void onSuccess();
        }

        interface OnError {
            void onError(Throwable error);
        }
    }
}
