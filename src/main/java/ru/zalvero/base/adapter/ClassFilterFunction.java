/*
 * Stream stage behind IterableUtils.filterByType: keeps only elements that are instances of the
 * given class, using Stream.select, which also narrows the element type.
 */
package ru.zalvero.base.adapter;

import com.annimon.stream.function.Function;
import com.annimon.stream.Stream;

final class ClassFilterFunction implements Function<Stream<Object>, Stream<Object>> {
    private final Class type;

    private ClassFilterFunction(final Class type) {
        this.type = type;
    }

    public static Function forType(final Class type) {
        return new ClassFilterFunction(type);
    }

    @SuppressWarnings("unchecked")
    @Override
    public Stream<Object> apply(final Stream<Object> source) {
        return source.select(type);
    }
}
