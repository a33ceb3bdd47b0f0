/*
 * Stream stage behind IterableUtils.filterToList that keeps elements the predicate accepts, in
 * source order. With predicate x > 2, [1, 3, 4, 2] becomes [3, 4].
 */
package ru.zalvero.base.adapter;

import com.annimon.stream.function.Function;
import com.annimon.stream.function.Predicate;
import com.annimon.stream.Stream;

final class FilterFunction implements Function<Stream<Object>, Stream<Object>> {
    private final Predicate predicate;

    private FilterFunction(final Predicate predicate) {
        this.predicate = predicate;
    }

    public static Function forPredicate(final Predicate predicate) {
        return new FilterFunction(predicate);
    }

    @SuppressWarnings("unchecked")
    @Override
    public Stream<Object> apply(final Stream<Object> source) {
        return source.filter(predicate);
    }
}
