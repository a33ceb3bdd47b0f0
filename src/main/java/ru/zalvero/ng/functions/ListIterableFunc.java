package ru.zalvero.ng.functions;

import com.annimon.stream.function.Function;
import com.annimon.stream.Stream;

import java.util.List;

/**
 * Holds no state, so it is shared; it wraps each List with Stream.of.
 */
final class ListIterableFunc implements Function {
    private static final ListIterableFunc INSTANCE = new ListIterableFunc();

    private ListIterableFunc() {}

    public static Function getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object o) {
        return Stream.of((List) o);
    }
}
