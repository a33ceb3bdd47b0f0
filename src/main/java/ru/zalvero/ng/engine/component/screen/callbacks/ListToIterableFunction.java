package ru.zalvero.ng.engine.component.screen.callbacks;

import java.util.List;

/**
 * Casts the value to a List and passes it to com.a.a.m.a; it holds no state, so one instance is
 * shared.
 */
final class ListToIterableFunction implements com.a.a.a.d {

    private static final ListToIterableFunction INSTANCE = new ListToIterableFunction();

    private ListToIterableFunction() {
    }

    public static com.a.a.a.d getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object baseComponentList) {
        return com.a.a.m.a((List) baseComponentList);
    }
}
