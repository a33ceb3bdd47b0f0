package ru.zalvero.ng.engine.component.screen.callbacks;

import java.util.List;

/**
 * Casts the value to a List and passes it to com.annimon.stream.Stream.a; it holds no state, so one instance is
 * shared.
 */
final class ListToIterableFunction implements com.annimon.stream.function.Function {

    private static final ListToIterableFunction INSTANCE = new ListToIterableFunction();

    private ListToIterableFunction() {
    }

    public static com.annimon.stream.function.Function getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object baseComponentList) {
        return com.annimon.stream.Stream.of((List) baseComponentList);
    }
}
