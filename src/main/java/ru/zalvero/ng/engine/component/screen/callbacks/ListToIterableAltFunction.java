package ru.zalvero.ng.engine.component.screen.callbacks;

import java.util.List;

/**
 * Same body as ListToIterableFunction: it casts to List and passes it to com.a.a.m.a, with its own
 * shared instance.
 */
final class ListToIterableAltFunction implements com.a.a.a.d {

    private static final ListToIterableAltFunction INSTANCE = new ListToIterableAltFunction();

    private ListToIterableAltFunction() {
    }

    public static com.a.a.a.d getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object baseComponentList) {
        return com.a.a.m.a((List) baseComponentList);
    }
}
