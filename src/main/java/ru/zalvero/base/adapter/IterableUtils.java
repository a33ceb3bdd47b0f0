/*
 * Null-tolerant helpers that run Lightweight-Stream-API pipelines over an Iterable and return
 * lists or single items. Each list method goes through toStream, which treats a null iterable as
 * empty, applies one raw Function stage (MapFunction, ClassFilterFunction, FilterFunction or
 * ExcludeFunction), and collects into a new list, so these results are empty, never null.
 * sparseArrayToList instead returns null for a null array.
 */
package ru.zalvero.base.adapter;

import android.util.SparseArray;

import com.annimon.stream.function.Consumer;
import com.annimon.stream.function.Function;
import com.annimon.stream.function.Predicate;
import com.annimon.stream.Collectors;
import com.annimon.stream.Optional;
import com.annimon.stream.Stream;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class IterableUtils {

    public static <T, R> List<R> mapToList(final Iterable<T> iterable, final Function<? super T, ? extends R> function) {
        return transformToList(iterable, MapFunction.forFunction(function));
    }

    public static <T> List<T> filterByType(final Iterable<?> iterable, final Class<T> clazz) {
        return transformToList(iterable, ClassFilterFunction.forType(clazz));
    }

    public static <T> List<T> filterToList(final Iterable<T> iterable, final Predicate<? super T> predicate) {
        return transformToList(iterable, FilterFunction.forPredicate(predicate));
    }

    /**
     * Returns the first match in iteration order, or defaultValue when nothing matches or the
     * iterable is null; for example [1, 4, 6] with x > 3 gives 4.
     */
    public static <T> T findFirstOrDefault(final Iterable<T> iterable, final Predicate<? super T> predicate, final T defaultValue) {
        return filterStream(iterable, predicate).orElse(defaultValue);
    }

    public static <T> void forEachItem(final Iterable<T> iterable, final Consumer<? super T> consumer) {
        toStream(iterable).forEach(consumer);
    }

    /**
     * Delegates to forEachItem with no other behavior.
     */
    public static <T> void forEach(final Iterable<T> iterable, final Consumer<? super T> consumer) {
        forEachItem(iterable, consumer);
    }

    public static <T> void forEachFiltered(final Iterable<T> iterable, final Predicate<? super T> predicate, final Consumer<? super T> consumer) {
        toStream(iterable).filter(predicate).forEach(consumer);
    }

    /**
     * Unlike the Iterable methods, the array goes straight to Arrays.asList, so items must not be
     * null; returns null when nothing matches.
     */
    public static <T> T findFirstInArray(final T[] items, final Predicate<? super T> predicate) {
        return findFirstOrDefault(Arrays.asList(items), predicate, null);
    }

    public static <T> T findFirst(final Iterable<T> iterable, final Predicate<? super T> predicate) {
        return findFirstOrDefault(iterable, predicate, null);
    }

    public static <T> List<T> rejectToList(final Iterable<T> iterable, final Predicate<? super T> predicate) {
        return transformToList(iterable, ExcludeFunction.excludeByPredicate(predicate));
    }

    /**
     * The stages are built from raw Function factories, so T and R are checked only at run time
     * and must match what the stage really produces.
     */
    private static <T, R> List<R> transformToList(
            final Iterable<T> iterable,
            final Function<Stream<T>, Stream<R>> transformFunction) {
        return collectToList(transformFunction.apply(toStream(iterable)));
    }

    private static <T> Stream<T> toStream(final Iterable<T> iterable) {
        return Stream.of(nullToEmpty(iterable));
    }

    private static <R> List<R> collectToList(final Stream<R> source) {
        return source.collect(Collectors.toList());
    }

    private static <T> Optional<T> filterStream(final Iterable<T> iterable, final Predicate<? super T> predicate) {
        return toStream(iterable)
                .filter(predicate)
                .findFirst();
    }

    private static <T> Iterable<T> nullToEmpty(final Iterable<T> iterable) {
        return (null != iterable) ? iterable : new ArrayList<T>();
    }

    /**
     * Copies values in index order 0..size-1, which SparseArray keeps sorted by key, and drops the
     * keys; entries {5: a, 2: b} yield [b, a].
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
