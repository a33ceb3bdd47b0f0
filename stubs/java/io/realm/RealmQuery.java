/*
 * Stand-in for Realm (io.realm.RealmQuery): the only served Realm build ships an Android-only native
 * library that can't load on a JVM, so io.realm here is a small in-memory store (see Realm).
 */
package io.realm;

import java.lang.reflect.Field;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.Deque;
import java.util.List;
import java.util.Objects;
import java.util.function.Predicate;
import java.util.function.Supplier;

/**
 * Conditions on fields, read by reflection when the query runs. A field name may be a dotted path
 * through links and lists ("params.generatedId"); through a list, a condition holds when it holds
 * for any object in it. Conditions are joined with AND; or() starts another alternative of the
 * current group (AND binds tighter), and beginGroup()/endGroup() bracket a group. A field that the
 * queried class does not have is rejected as Realm does, with IllegalArgumentException.
 */
public class RealmQuery<E> {

    private final Class<?> clazz;

    private final Supplier<List<E>> source;

    /** Open groups, innermost first; each group is a list of alternatives, each a list of terms. */
    private final Deque<List<List<Predicate<Object>>>> groups = new ArrayDeque<>();

    /**
     * clazz, when known, lets field names be checked as the query is built; source gives the
     * objects to match when the query runs.
     */
    RealmQuery(Class<?> clazz, Supplier<List<E>> source) {
        this.clazz = clazz;
        this.source = source;
        groups.push(newGroup());
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        return add(fieldName, v -> Objects.equals(v, value));
    }

    public RealmQuery<E> equalTo(String fieldName, Integer value) {
        return add(fieldName, v -> compare(v, value) == 0);
    }

    public RealmQuery<E> equalTo(String fieldName, Long value) {
        return add(fieldName, v -> compare(v, value) == 0);
    }

    public RealmQuery<E> equalTo(String fieldName, Boolean value) {
        return add(fieldName, v -> Objects.equals(v, value));
    }

    public RealmQuery<E> notEqualTo(String fieldName, Integer value) {
        return add(fieldName, v -> compare(v, value) != 0);
    }

    /**
     * No values match nothing.
     */
    public RealmQuery<E> in(String fieldName, Integer[] values) {
        List<Integer> list = Arrays.asList(values);
        return add(fieldName, v -> list.stream().anyMatch(value -> compare(v, value) == 0));
    }

    public RealmQuery<E> lessThanOrEqualTo(String fieldName, Date value) {
        return add(fieldName, v -> v != null && value != null && compare(v, value) <= 0);
    }

    public RealmQuery<E> greaterThanOrEqualTo(String fieldName, Date value) {
        return add(fieldName, v -> v != null && value != null && compare(v, value) >= 0);
    }

    public RealmQuery<E> beginGroup() {
        groups.push(newGroup());
        return this;
    }

    public RealmQuery<E> endGroup() {
        List<List<Predicate<Object>>> group = groups.pop();
        return addTerm(o -> matches(group, o));
    }

    public RealmQuery<E> or() {
        groups.peek().add(new ArrayList<>());
        return this;
    }

    public RealmResults<E> findAll() {
        List<E> found = new ArrayList<>();
        for (E object : source.get())
            if (matches(groups.peekLast(), object))
                found.add(object);
        return new RealmResults<>(found);
    }

    /**
     * Null when nothing matches.
     */
    public E findFirst() {
        List<E> found = findAll();
        return found.isEmpty() ? null : found.get(0);
    }

    public long count() {
        return findAll().size();
    }

    /**
     * The largest value of a number field among the matches: a Long for whole numbers, else a
     * Double; null when nothing matches.
     */
    public Number max(String fieldName) {
        String[] path = path(fieldName);
        Number max = null;
        for (E object : findAll())
            for (Object value : values(object, path))
                if (value instanceof Number && (max == null || compare(value, max) > 0))
                    max = (Number) value;
        if (max == null)
            return null;
        return max instanceof Double || max instanceof Float ? (Number) max.doubleValue() : (Number) max.longValue();
    }

    private static List<List<Predicate<Object>>> newGroup() {
        List<List<Predicate<Object>>> group = new ArrayList<>();
        group.add(new ArrayList<>());
        return group;
    }

    private RealmQuery<E> add(String fieldName, Predicate<Object> test) {
        String[] path = path(fieldName);
        return addTerm(o -> values(o, path).stream().anyMatch(test));
    }

    private RealmQuery<E> addTerm(Predicate<Object> term) {
        List<List<Predicate<Object>>> group = groups.peek();
        group.get(group.size() - 1).add(term);
        return this;
    }

    /**
     * A group holds when all terms of one of its alternatives hold; an empty group holds.
     */
    private static boolean matches(List<List<Predicate<Object>>> group, Object object) {
        for (List<Predicate<Object>> terms : group)
            if (terms.stream().allMatch(term -> term.test(object)))
                return true;
        return false;
    }

    /**
     * Splits a field path and checks it against the queried class, through links and lists.
     */
    private String[] path(String fieldName) {
        String[] path = fieldName.split("\\.");
        Class<?> type = clazz;
        for (String name : path) {
            if (type == null || type.isInterface() || type == Object.class)
                break;
            Field field = Realm.fields(type).get(name);
            if (field == null)
                throw new IllegalArgumentException("Invalid query: field '" + name + "' of '" + fieldName
                        + "' not found in class '" + type.getSimpleName() + "'.");
            type = field.getType();
            if (List.class.isAssignableFrom(type)) {
                Type generic = field.getGenericType();
                Type item = generic instanceof ParameterizedType
                        ? ((ParameterizedType) generic).getActualTypeArguments()[0] : null;
                type = item instanceof Class ? (Class<?>) item : null;
            }
        }
        return path;
    }

    /**
     * The values at the end of the path: one for plain fields and links, one per object through a
     * list; nothing past a null link.
     */
    private static List<Object> values(Object object, String[] path) {
        List<Object> current = Collections.singletonList(object);
        for (String name : path) {
            List<Object> next = new ArrayList<>();
            for (Object item : current) {
                if (item == null)
                    continue;
                Field field = Realm.fields(item.getClass()).get(name);
                if (field == null)
                    throw new IllegalArgumentException("Invalid query: field '" + name + "' not found in class '"
                            + item.getClass().getSimpleName() + "'.");
                Object value = Realm.get(field, item);
                if (value instanceof List)
                    next.addAll((List<?>) value);
                else
                    next.add(value);
            }
            current = next;
        }
        return current;
    }

    /**
     * Numbers compare by value whatever their boxed type; other values (Date, String) by their
     * natural order. Null sorts first.
     */
    @SuppressWarnings("unchecked")
    private static int compare(Object a, Object b) {
        if (a == null || b == null)
            return a == b ? 0 : a == null ? -1 : 1;
        if (a instanceof Number && b instanceof Number) {
            Number x = (Number) a, y = (Number) b;
            boolean whole = !(x instanceof Double || x instanceof Float || y instanceof Double || y instanceof Float);
            return whole ? Long.compare(x.longValue(), y.longValue()) : Double.compare(x.doubleValue(), y.doubleValue());
        }
        return ((Comparable<Object>) a).compareTo(b);
    }
}
