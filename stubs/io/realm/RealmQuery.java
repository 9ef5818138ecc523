// Stand-in for Realm (its native core loads on Android alone): a query over the stored rows of one model, by field name.
package io.realm;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.function.Predicate;

public class RealmQuery<E extends RealmObject> {
    private final RealmStore store;
    private final Class<E> type;
    private final List<Predicate<Object>> conditions = new ArrayList<>();
    private String sortField;
    private Sort sortOrder = Sort.ASCENDING;

    RealmQuery(RealmStore store, Class<E> type) {
        this.store = store;
        this.type = type;
    }

    private RealmQuery<E> is(String field, Predicate<Object> test) {
        RealmStore.field(type, field);
        // The value's type is never checked against the field's, where Realm throws
        // IllegalArgumentException on a mismatch.
        conditions.add(o -> test.test(RealmStore.value(o, field)));
        return this;
    }

    private static int compare(Object a, Object b) {
        if (a instanceof Number && b instanceof Number) return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
        if (a instanceof Comparable && b != null) {
            @SuppressWarnings("unchecked") Comparable<Object> c = (Comparable<Object>) a;
            return c.compareTo(b);
        }
        return a == null ? (b == null ? 0 : -1) : 1;
    }

    private static boolean same(Object a, Object b) {
        if (a instanceof Number && b instanceof Number) return compare(a, b) == 0;
        return Objects.equals(a, b);
    }

    public RealmQuery<E> equalTo(String field, String value) {
        return is(field, v -> same(v, value));
    }

    public RealmQuery<E> equalTo(String field, Integer value) {
        return is(field, v -> same(v, value));
    }

    public RealmQuery<E> equalTo(String field, Long value) {
        return is(field, v -> same(v, value));
    }

    public RealmQuery<E> equalTo(String field, Boolean value) {
        return is(field, v -> same(v, value));
    }

    public RealmQuery<E> notEqualTo(String field, String value) {
        return is(field, v -> !same(v, value));
    }

    public RealmQuery<E> notEqualTo(String field, Integer value) {
        return is(field, v -> !same(v, value));
    }

    public RealmQuery<E> notEqualTo(String field, Long value) {
        return is(field, v -> !same(v, value));
    }

    public RealmQuery<E> notEqualTo(String field, Boolean value) {
        return is(field, v -> !same(v, value));
    }

    public RealmQuery<E> lessThan(String field, long value) {
        return is(field, v -> v != null && compare(v, value) < 0);
    }

    public RealmQuery<E> lessThanOrEqualTo(String field, long value) {
        return is(field, v -> v != null && compare(v, value) <= 0);
    }

    public RealmQuery<E> greaterThan(String field, long value) {
        return is(field, v -> v != null && compare(v, value) > 0);
    }

    public RealmQuery<E> greaterThanOrEqualTo(String field, long value) {
        return is(field, v -> v != null && compare(v, value) >= 0);
    }

    public RealmQuery<E> sort(String field) {
        return sort(field, Sort.ASCENDING);
    }

    public RealmQuery<E> sort(String field, Sort order) {
        RealmStore.field(type, field);
        sortField = field;
        sortOrder = order;
        return this;
    }

    @SuppressWarnings("unchecked")
    public RealmResults<E> findAll() {
        List<E> out = new ArrayList<>();
        synchronized (store) {
            // The rows are copied into a fixed list, unlike Realm's results, which update live as
            // rows change.
            for (RealmObject o : store.rowsOf(type.getSimpleName())) {
                if (conditions.stream().allMatch(c -> c.test(o))) out.add((E) o);
            }
        }
        RealmResults<E> results = new RealmResults<>(out);
        return sortField == null ? results : results.sort(sortField, sortOrder);
    }

    public RealmResults<E> findAllAsync() {
        // Loads at once, so the results are ready on return; Realm fills them later and notifies
        // change listeners.
        return findAll();
    }

    public E findFirst() {
        RealmResults<E> all = findAll();
        return all.isEmpty() ? null : all.get(0);
    }

    public long count() {
        return findAll().size();
    }
}
