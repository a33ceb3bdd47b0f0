package ru.zalvero.ng.functions;

import com.annimon.stream.function.Function;
import com.annimon.stream.Stream;

import java.util.Collection;

/**
 * Holds no state, so it is shared; it wraps each Collection with Stream.of.
 */
final class IterableFunc implements Function {
    private static final IterableFunc INSTANCE = new IterableFunc();

    private IterableFunc() {}

    public static Function getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object o) {
        return Stream.of((Iterable) (Collection<?>) o);
    }
}
