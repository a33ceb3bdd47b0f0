package ru.zalvero.base.adapter;

import android.util.SparseArray;

import com.a.a.a.c;
import com.a.a.a.d;
import com.a.a.a.i;
import com.a.a.b_2;
import com.a.a.k;
import com.a.a.m;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A null Iterable counts as empty everywhere. Exceptions: findFirstInArray throws from
 * Arrays.asList on a null array, and sparseArrayToList returns null for null.
 */
public class IterableUtils {

    public static <T, R> List<R> mapToList(final Iterable<T> iterable, final d<? super T, ? extends R> function) {
        return transformToList(iterable, MapFunction.forFunction(function));
    }

    public static <T> List<T> filterByType(final Iterable<?> iterable, final Class<T> clazz) {
        return transformToList(iterable, ClassFilterFunction.forType(clazz));
    }

    public static <T> List<T> filterToList(final Iterable<T> iterable, final i<? super T> predicate) {
        return transformToList(iterable, FilterFunction.forPredicate(predicate));
    }

    /**
     * Returns defaultValue when no element matches, including for a null iterable.
     */
    public static <T> T findFirstOrDefault(final Iterable<T> iterable, final i<? super T> predicate, final T defaultValue) {
        return filterStream(iterable, predicate).orElse(defaultValue);
    }

    public static <T> void forEachItem(final Iterable<T> iterable, final c<? super T> consumer) {
        toStream(iterable).c(consumer);
    }

    public static <T> void forEachFiltered(final Iterable<T> iterable, final i<? super T> predicate, final c<? super T> consumer) {
        filterStream(iterable, predicate).a(consumer);
    }

    /**
     * Arrays.asList wraps the array without copying it.
     */
    public static <T> T findFirstInArray(final T[] items, final i<? super T> predicate) {
        return findFirstOrDefault(Arrays.asList(items), predicate, null);
    }

    public static <T> T findFirst(final Iterable<T> iterable, final i<? super T> predicate) {
        return findFirstOrDefault(iterable, predicate, null);
    }

    public static <T> List<T> rejectToList(final Iterable<T> iterable, final i<? super T> predicate) {
        return transformToList(iterable, ExcludeFunction.excludeByPredicate(predicate));
    }

    /**
     * Every list-returning helper builds through toStream, applies exactly one step and collects.
     */
    private static <T, R> List<R> transformToList(
            final Iterable<T> iterable,
            final d<m<T>, m<R>> transformFunction) {
        return collectToList(transformFunction.apply(toStream(iterable)));
    }

    private static <T> m<T> toStream(final Iterable<T> iterable) {
        return m.a(nullToEmpty(iterable));
    }

    private static <R> List<R> collectToList(final m<R> source) {
        return source.a(b_2.mQ());
    }

    private static <T> k<T> filterStream(final Iterable<T> iterable, final i<? super T> predicate) {
        return toStream(iterable)
                .b(predicate)
                .np();
    }

    private static <T> Iterable<T> nullToEmpty(final Iterable<T> iterable) {
        // A new empty list, so callers never iterate null.
        return (null != iterable) ? iterable : new ArrayList<T>();
    }

    /**
     * Values keep SparseArray position order, which is ascending key order. Keys are dropped. A
     * null array yields null, not an empty list.
     */
    public static <C> List<C> sparseArrayToList(final SparseArray<C> array) {
        final List<C> list;
        if (null == array) {
            list = null;
        } else {
            list = new ArrayList(array.size());
            for (int pos = 0; pos < array.size(); ++pos) {
                list.add(array.valueAt(pos));
            }
        }
        return list;
    }
}
