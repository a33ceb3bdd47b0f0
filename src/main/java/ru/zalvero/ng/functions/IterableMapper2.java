/*
 * Stateless function that turns a Collection input into an annimon Stream over its elements; the
 * shared instance holds no state.
 */
package ru.zalvero.ng.functions;

import java.util.Collection;

final class IterableMapper2 implements com.annimon.stream.function.Function {
    private static final IterableMapper2 INSTANCE = new IterableMapper2();

    private IterableMapper2() {}

    public static com.annimon.stream.function.Function getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object input) {
        // Casting to Iterable selects the Stream.of(Iterable) overload; without it the varargs
        // overload would build a one-element stream holding the collection itself.
        return com.annimon.stream.Stream.of((Iterable) (Collection) input);
    }
}
