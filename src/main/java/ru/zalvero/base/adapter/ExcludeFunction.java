/*
 * Stream stage behind IterableUtils.rejectToList that drops elements the predicate accepts, the
 * opposite of FilterFunction. With predicate x > 2, [1, 3, 2] becomes [1, 2].
 */
package ru.zalvero.base.adapter;

import com.annimon.stream.function.Function;
import com.annimon.stream.function.Predicate;
import com.annimon.stream.Stream;

final class ExcludeFunction implements Function<Stream<Object>, Stream<Object>> {
    private final Predicate predicate;

    private ExcludeFunction(final Predicate predicate) {
        this.predicate = predicate;
    }

    public static Function excludeByPredicate(final Predicate predicate) {
        return new ExcludeFunction(predicate);
    }

    @SuppressWarnings("unchecked")
    @Override
    public Stream<Object> apply(final Stream<Object> source) {
        return source.filterNot(predicate);
    }
}
