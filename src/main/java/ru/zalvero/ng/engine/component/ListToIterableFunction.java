package ru.zalvero.ng.engine.component;

import com.annimon.stream.function.Function;
import com.annimon.stream.Stream;

import java.util.List;

/**
 * Stateless, so one shared instance is reused; the list reaches Stream.of without any check.
 */
final class ListToIterableFunction implements Function<List<Object>, Stream<Object>> {
    private static final ListToIterableFunction INSTANCE = new ListToIterableFunction();

    private ListToIterableFunction() {
    }

    @SuppressWarnings("unchecked")
    public static <T> Function<List<T>, Stream<T>> getInstance() {
        return (Function) INSTANCE;
    }

    @Override
    public Stream<Object> apply(List<Object> list) {
        return Stream.of(list);
    }
}
