package ru.zalvero.ng.engine.component.screen.callbacks;

import java.util.List;

/**
 * Same body as ListToIterableFunction: it casts to List and passes it to com.annimon.stream.Stream.a, with its own
 * shared instance.
 */
final class ListToIterableAltFunction implements com.annimon.stream.function.Function {

    private static final ListToIterableAltFunction INSTANCE = new ListToIterableAltFunction();

    private ListToIterableAltFunction() {
    }

    public static com.annimon.stream.function.Function getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object baseComponentList) {
        return com.annimon.stream.Stream.of((List) baseComponentList);
    }
}
