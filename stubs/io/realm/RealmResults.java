// Stand-in for Realm (its native core loads on Android alone): the rows a query found.
package io.realm;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class RealmResults<E extends RealmObject> extends AbstractList<E> {
    private final List<E> rows;

    RealmResults(List<E> rows) {
        this.rows = rows;
    }

    @Override
    public E get(int index) {
        return rows.get(index);
    }

    @Override
    public int size() {
        return rows.size();
    }

    public E first() {
        if (rows.isEmpty()) throw new IndexOutOfBoundsException("No results were found.");
        return rows.get(0);
    }

    public E first(E defaultValue) {
        return rows.isEmpty() ? defaultValue : rows.get(0);
    }

    public E last() {
        if (rows.isEmpty()) throw new IndexOutOfBoundsException("No results were found.");
        return rows.get(rows.size() - 1);
    }

    public boolean isLoaded() {
        return true;
    }

    /**
     * Always true here, even after the Realm is closed, when Realm's results report false.
     */
    public boolean isValid() {
        return true;
    }

    public RealmResults<E> sort(String field) {
        return sort(field, Sort.ASCENDING);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public RealmResults<E> sort(String field, Sort order) {
        List<E> sorted = new ArrayList<>(rows);
        Comparator<E> c = (a, b) -> {
            Object x = RealmStore.value(a, field), y = RealmStore.value(b, field);
            if (x == null || y == null) return x == null ? (y == null ? 0 : -1) : 1;
            return ((Comparable) x).compareTo(y);
        };
        sorted.sort(order == Sort.DESCENDING ? c.reversed() : c);
        return new RealmResults<>(sorted);
    }

    public boolean deleteAllFromRealm() {
        boolean any = !rows.isEmpty();
        // Needs no write transaction here, unlike Realm, and this list keeps the deleted rows.
        for (E o : new ArrayList<>(rows)) if (o.isManaged()) o.deleteFromRealm();
        return any;
    }

    public void deleteFromRealm(int index) {
        rows.get(index).deleteFromRealm();
    }
}
