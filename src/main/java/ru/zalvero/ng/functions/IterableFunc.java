package ru.zalvero.ng.functions;

import com.a.a.a.d;
import com.a.a.m;

import java.util.Collection;

/**
 * Holds no state, so it is shared; it wraps each Collection with m.a.
 */
final class IterableFunc implements d {
    private static final IterableFunc INSTANCE = new IterableFunc();

    private IterableFunc() {}

    public static d getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object o) {
        return m.a((Iterable) (Collection<?>) o);
    }
}
