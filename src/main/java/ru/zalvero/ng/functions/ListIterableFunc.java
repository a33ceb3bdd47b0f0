package ru.zalvero.ng.functions;

import com.a.a.a.d;
import com.a.a.m;

import java.util.List;

/**
 * Holds no state, so it is shared; it wraps each List with m.a.
 */
final class ListIterableFunc implements d {
    private static final ListIterableFunc INSTANCE = new ListIterableFunc();

    private ListIterableFunc() {}

    public static d getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object o) {
        return m.a((List) o);
    }
}
