/*
 * Stand-in for Realm (io.realm.Realm): the only served Realm build ships an Android-only native
 * library (librealm-jni, built for bionic) that can't load on a JVM. This is a small in-memory store
 * with the members that the app calls. Objects are kept per class in insertion order; the stored
 * objects are the instances that copyToRealm was given, with every object they link (fields and
 * RealmList elements), so later reads see later writes. Queries read fields by reflection (see
 * RealmQuery). Transactions are per thread and only mark where writes are allowed: commit keeps
 * what was written, and nothing is rolled back.
 */
package io.realm;

import android.content.Context;

import java.io.Closeable;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class Realm implements Closeable {

    /** Field that copyToRealmOrUpdate matches on: the per-class id that the models keep unique. */
    static final String KEY_FIELD = "generatedId";

    private static final Map<Class<?>, List<Object>> tables = new HashMap<>();

    private static final Set<Object> managed = Collections.newSetFromMap(new IdentityHashMap<>());

    private static final Set<Object> deleted = Collections.newSetFromMap(new IdentityHashMap<>());

    private static final Map<Class<?>, Map<String, Field>> fieldCache = new HashMap<>();

    private static final ThreadLocal<Boolean> inTransaction = ThreadLocal.withInitial(() -> false);

    private Realm() {
    }

    /**
     * The store lives in memory and needs no set-up.
     */
    public static void init(Context context) {
    }

    /**
     * Every instance is a handle on the one store of the process.
     */
    public static Realm getDefaultInstance() {
        return new Realm();
    }

    public <E extends RealmModel> RealmQuery<E> where(Class<E> clazz) {
        return new RealmQuery<>(clazz, () -> snapshot(clazz));
    }

    public boolean isEmpty() {
        synchronized (Realm.class) {
            return managed.isEmpty();
        }
    }

    public void beginTransaction() {
        if (inTransaction.get())
            throw new IllegalStateException("The Realm is already in a write transaction.");
        inTransaction.set(true);
    }

    public boolean isInTransaction() {
        return inTransaction.get();
    }

    public void commitTransaction() {
        checkInTransaction();
        inTransaction.set(false);
    }

    /**
     * Ends the transaction. Writes reach this store as they are made, so none are held back to
     * discard.
     */
    public void cancelTransaction() {
        checkInTransaction();
        inTransaction.set(false);
    }

    /**
     * Stores the object and everything it links that is not stored yet, and returns it: the stored
     * object is the argument itself. An object already stored is returned as it is, after its
     * links to objects not stored yet are stored.
     */
    public <E extends RealmModel> E copyToRealm(E object) {
        checkInTransaction();
        return store(object, false);
    }

    /**
     * Like copyToRealm, but an object of the same class with the same non-zero generatedId that is
     * already stored takes the given object's field values and is returned in its place, so
     * existing references and links to it stay valid. Linked objects are treated the same way.
     */
    public <E extends RealmModel> E copyToRealmOrUpdate(E object) {
        checkInTransaction();
        return store(object, true);
    }

    /**
     * Copies that stay usable after the store lets go of the objects: here the objects themselves.
     */
    public <E extends RealmModel> List<E> copyFromRealm(Iterable<E> objects) {
        List<E> copies = new ArrayList<>();
        for (E object : objects) {
            copies.add(object);
        }
        return copies;
    }

    /**
     * Empties the store; every object that was stored becomes invalid.
     */
    public void deleteAll() {
        checkInTransaction();
        synchronized (Realm.class) {
            deleted.addAll(managed);
            managed.clear();
            tables.clear();
        }
    }

    /**
     * Handles hold nothing, so closing one changes nothing.
     */
    @Override
    public void close() {
    }

    @SuppressWarnings("unchecked")
    private static <E> E store(E object, boolean update) {
        synchronized (Realm.class) {
            return (E) store(object, update, new IdentityHashMap<>());
        }
    }

    private static Object store(Object object, boolean update, Map<Object, Object> seen) {
        Object target = seen.get(object);
        if (target != null)
            return target;
        boolean stored = managed.contains(object);
        target = stored ? object : update ? findByKey(object) : null;
        if (target == null) {
            tables.computeIfAbsent(object.getClass(), c -> new ArrayList<>()).add(object);
            managed.add(object);
            deleted.remove(object);
            target = object;
        } else if (target != object) {
            for (Field field : fields(object.getClass()).values())
                set(field, target, get(field, object));
        }
        boolean root = seen.isEmpty();
        seen.put(object, target);
        // A stored object's links were stored with it; only the one the caller passed is walked again.
        if (stored && !root)
            return target;
        for (Field field : fields(target.getClass()).values()) {
            Object value = get(field, target);
            if (value instanceof RealmModel) {
                Object linked = store(value, update, seen);
                if (linked != value)
                    set(field, target, linked);
            } else if (value instanceof RealmList) {
                @SuppressWarnings("unchecked")
                List<Object> list = (List<Object>) value;
                for (int i = 0; i < list.size(); i++) {
                    Object item = list.get(i);
                    if (item instanceof RealmModel) {
                        Object linked = store(item, update, seen);
                        if (linked != item)
                            list.set(i, linked);
                    }
                }
            }
        }
        return target;
    }

    private static Object findByKey(Object object) {
        Field keyField = fields(object.getClass()).get(KEY_FIELD);
        Object key = keyField != null ? get(keyField, object) : null;
        if (!(key instanceof Number) || ((Number) key).longValue() == 0)
            return null;
        for (Object stored : tables.getOrDefault(object.getClass(), Collections.emptyList()))
            if (key.equals(get(keyField, stored)))
                return stored;
        return null;
    }

    static void delete(Object object) {
        checkInTransaction();
        synchronized (Realm.class) {
            if (!managed.remove(object))
                throw new IllegalArgumentException("Object not managed by Realm, so it cannot be removed.");
            deleted.add(object);
            tables.get(object.getClass()).removeIf(stored -> stored == object);
            for (List<Object> table : tables.values()) {
                for (Object stored : table) {
                    for (Field field : fields(stored.getClass()).values()) {
                        Object value = get(field, stored);
                        if (value == object)
                            set(field, stored, null);
                        else if (value instanceof RealmList)
                            ((List<?>) value).removeIf(item -> item == object);
                    }
                }
            }
        }
    }

    static boolean isManaged(Object object) {
        synchronized (Realm.class) {
            return managed.contains(object);
        }
    }

    static boolean isValid(Object object) {
        synchronized (Realm.class) {
            return !deleted.contains(object);
        }
    }

    @SuppressWarnings("unchecked")
    private static <E> List<E> snapshot(Class<E> clazz) {
        synchronized (Realm.class) {
            return new ArrayList<>((List<E>) tables.getOrDefault(clazz, Collections.emptyList()));
        }
    }

    private static void checkInTransaction() {
        if (!inTransaction.get())
            throw new IllegalStateException("Changing Realm data can only be done from inside a transaction.");
    }

    /**
     * The instance fields of the class and its superclasses, by name; the nearest declaration wins.
     */
    static Map<String, Field> fields(Class<?> clazz) {
        synchronized (fieldCache) {
            Map<String, Field> fields = fieldCache.get(clazz);
            if (fields == null) {
                fields = new HashMap<>();
                for (Class<?> c = clazz; c != null && c != Object.class; c = c.getSuperclass()) {
                    for (Field field : c.getDeclaredFields()) {
                        if (Modifier.isStatic(field.getModifiers()) || field.isSynthetic()
                                || fields.containsKey(field.getName()))
                            continue;
                        field.setAccessible(true);
                        fields.put(field.getName(), field);
                    }
                }
                fieldCache.put(clazz, fields);
            }
            return fields;
        }
    }

    static Object get(Field field, Object object) {
        try {
            return field.get(object);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void set(Field field, Object object, Object value) {
        try {
            field.set(object, value);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}
