// Stand-in for Realm (its native core loads on Android alone): one database kept in memory: its schema version, classes and rows.
package io.realm;

import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class RealmStore {
    private static final Map<String, RealmStore> stores = new HashMap<>();

    long version = -1;
    final Map<String, RealmObjectSchema> schemas = new LinkedHashMap<>();
    final Map<String, List<RealmObject>> rows = new LinkedHashMap<>();
    private Map<String, List<RealmObject>> snapshot;
    private static List<Class<?>> modelClasses;

    /**
     * Stores live only in this static map, so data lasts while the class stays loaded and never
     * reaches a file, unlike Realm.
     */
    static synchronized RealmStore open(String path) {
        return stores.computeIfAbsent(path, p -> new RealmStore());
    }

    /**
     * The classes of Realm's default module, which a configuration that names no modules holds: every model
     * (RealmObject subclass) among the classes compiled beside this stand-in. A new database has a table of each.
     */
    static synchronized List<Class<?>> modelClasses() {
        if (modelClasses != null) return modelClasses;
        List<Class<?>> found = new ArrayList<>();
        byte[] marker = "io/realm/RealmObject".getBytes(StandardCharsets.US_ASCII);
        try {
            Path root = Paths.get(RealmObject.class.getResource("RealmObject.class").toURI()).getParent().getParent().getParent();
            List<Path> files;
            try (java.util.stream.Stream<Path> walk = Files.walk(root)) {
                files = walk.filter(f -> f.toString().endsWith(".class")).collect(java.util.stream.Collectors.toList());
            }
            for (Path f : files) {
                if (!contains(Files.readAllBytes(f), marker)) continue;
                String name = root.relativize(f).toString().replace(File.separatorChar, '.');
                try {
                    Class<?> c = Class.forName(name.substring(0, name.length() - 6), false, RealmObject.class.getClassLoader());
                    if (c != RealmObject.class && RealmObject.class.isAssignableFrom(c) && !Modifier.isAbstract(c.getModifiers())) found.add(c);
                } catch (LinkageError | ClassNotFoundException ignored) {
                    // not a model that this build can load
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException("The model classes can't be listed", e);
        }
        return modelClasses = found;
    }

    private static boolean contains(byte[] bytes, byte[] part) {
        outer:
        for (int i = 0; i + part.length <= bytes.length; i++) {
            for (int j = 0; j < part.length; j++) if (bytes[i + j] != part[j]) continue outer;
            return true;
        }
        return false;
    }

    static List<Field> storedFields(Class<?> type) {
        List<Field> out = new ArrayList<>();
        for (Class<?> c = type; c != null && c != RealmObject.class && c != Object.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                int m = f.getModifiers();
                if (Modifier.isStatic(m) || Modifier.isTransient(m) || f.isAnnotationPresent(Ignore.class)) continue;
                f.setAccessible(true);
                out.add(f);
            }
        }
        return out;
    }

    static Field field(Class<?> type, String name) {
        for (Field f : storedFields(type)) if (f.getName().equals(name)) return f;
        throw new IllegalArgumentException("Invalid field name: '" + name + "' in " + type.getSimpleName());
    }

    static Object value(Object obj, String name) {
        try {
            return field(obj.getClass(), name).get(obj);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    synchronized List<RealmObject> rowsOf(String className) {
        return rows.computeIfAbsent(className, k -> new ArrayList<>());
    }

    synchronized void ensureSchema(Class<?> type) {
        if (schemas.containsKey(type.getSimpleName())) return;
        RealmObjectSchema schema = new RealmObjectSchema(this, type.getSimpleName());
        for (Field f : storedFields(type)) schema.fields.put(f.getName(), f.getType());
        for (Field f : storedFields(type)) if (f.isAnnotationPresent(PrimaryKey.class)) schema.primaryKey = f.getName();
        schemas.put(type.getSimpleName(), schema);
    }

    /** Stores a copy of the object; with update, a row with the same primary key is replaced, else it is an error. */
    synchronized <E extends RealmObject> E add(E object, boolean update) {
        if (object.store == this) return object;
        ensureSchema(object.getClass());
        List<RealmObject> list = rowsOf(object.getClass().getSimpleName());
        String pk = schemas.get(object.getClass().getSimpleName()).primaryKey;
        if (pk != null) {
            Object key = value(object, pk);
            for (int i = 0; i < list.size(); i++) {
                if (java.util.Objects.equals(value(list.get(i), pk), key)) {
                    if (!update) throw new IllegalArgumentException("Primary key value already exists: " + key);
                    // The old row is dropped and its object left unmanaged; Realm updates the row
                    // in place, so objects already held see the new values.
                    list.get(i).store = null;
                    list.remove(i);
                    break;
                }
            }
        }
        E copy = copy(object);
        copy.store = this;
        list.add(copy);
        return copy;
    }

    @SuppressWarnings("unchecked")
    static <E> E copy(E object) {
        try {
            java.lang.reflect.Constructor<?> c = object.getClass().getDeclaredConstructor();
            c.setAccessible(true);
            E copy = (E) c.newInstance();
            // Field values are copied by reference, so linked models and lists stay shared and
            // unstored, where Realm copies them into the database too.
            for (Field f : storedFields(object.getClass())) f.set(copy, f.get(object));
            return copy;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("A model needs a no-argument constructor: " + object.getClass(), e);
        }
    }

    synchronized void remove(RealmObject object) {
        List<RealmObject> list = rows.get(object.getClass().getSimpleName());
        if (list != null) list.removeIf(o -> o == object);
    }

    synchronized boolean contains(RealmObject object) {
        List<RealmObject> list = rows.get(object.getClass().getSimpleName());
        return list != null && list.stream().anyMatch(o -> o == object);
    }

    synchronized void begin() {
        snapshot = new LinkedHashMap<>();
        for (Map.Entry<String, List<RealmObject>> e : rows.entrySet()) {
            List<RealmObject> copies = new ArrayList<>();
            for (RealmObject o : e.getValue()) copies.add(copy(o));
            snapshot.put(e.getKey(), copies);
        }
    }

    synchronized boolean inTransaction() {
        return snapshot != null;
    }

    synchronized void commit() {
        snapshot = null;
    }

    synchronized void cancel() {
        for (List<RealmObject> list : rows.values()) for (RealmObject o : list) o.store = null;
        rows.clear();
        for (Map.Entry<String, List<RealmObject>> e : snapshot.entrySet()) {
            for (RealmObject o : e.getValue()) o.store = this;
            rows.put(e.getKey(), e.getValue());
        }
        snapshot = null;
    }
}
