/*
 * Stream stage behind IterableUtils.mapToList: applies the stored function to each element,
 * keeping order and count. With x -> x * 2, [1, 2, 3] becomes [2, 4, 6]; the function is held raw,
 * so type mismatches appear only at run time.
 */
package ru.zalvero.base.adapter;

import com.annimon.stream.function.Function;
import com.annimon.stream.Stream;

final class MapFunction implements Function<Stream<Object>, Stream<Object>> {
    private final Function function;

    private MapFunction(final Function function) {
        this.function = function;
    }

    @SuppressWarnings("unchecked") // unchecked calls all over streaming interfaces
    public static Function forFunction(final Function function) {
        return new MapFunction(function);
    }

    @SuppressWarnings("unchecked")
    @Override
    public Stream<Object> apply(final Stream<Object> source) {
        return source.map(function);
    }
}
