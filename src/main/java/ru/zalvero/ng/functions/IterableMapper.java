package ru.zalvero.ng.functions;

import java.util.Collection;

final class IterableMapper implements com.a.a.a.d {
    private static final IterableMapper instance = new IterableMapper();

    private IterableMapper() {
    }

    public static com.a.a.a.d getInstance() {
        return instance;
    }

    @Override
    public Object apply(Object input) {
        // The Collection cast rejects Iterables that are not Collections, although the call only
        // needs an Iterable.
        return com.a.a.m.a((Iterable) (Collection) input);
    }
}
