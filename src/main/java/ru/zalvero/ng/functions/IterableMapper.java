/*
 * Stateless Function wrapping each input in an annimon Stream over its elements. The input is cast
 * to Collection before Iterable, so a plain Iterable that is not a Collection throws
 * ClassCastException.
 */
package ru.zalvero.ng.functions;

import java.util.Collection;

final class IterableMapper implements com.annimon.stream.function.Function {
    private static final IterableMapper instance = new IterableMapper();

    private IterableMapper() {
    }

    public static com.annimon.stream.function.Function getInstance() {
        return instance;
    }

    @Override
    public Object apply(Object input) {
        return com.annimon.stream.Stream.of((Iterable) (Collection) input);
    }
}
