/*
 * Stateless Function that turns each input into an annimon Stream over its elements. Because input
 * is cast to Collection first, any other Iterable still throws ClassCastException.
 */
package ru.zalvero.ng.functions;

import java.util.Collection;

final class CollectionMapper implements com.annimon.stream.function.Function {
    private static final CollectionMapper instance = new CollectionMapper();

    private CollectionMapper() {
    }

    public static com.annimon.stream.function.Function getInstance() {
        return instance;
    }

    @Override
    public Object apply(Object input) {
        return com.annimon.stream.Stream.of((Iterable) (Collection) input);
    }
}
