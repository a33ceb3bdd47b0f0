package ru.zalvero.ng.functions;

import java.util.Collection;

final class CollectionMapper implements com.a.a.a.d {
    private static final CollectionMapper instance = new CollectionMapper();

    private CollectionMapper() {
    }

    public static com.a.a.a.d getInstance() {
        return instance;
    }

    @Override
    public Object apply(Object input) {
        // Same body as IterableMapper; only Collection inputs pass the first cast.
        return com.a.a.m.a((Iterable) (Collection) input);
    }
}
