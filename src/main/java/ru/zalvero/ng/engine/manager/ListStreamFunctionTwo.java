/*
 * Stateless shared function that wraps a List in a Stream through Stream.of; the single instance
 * is reused, and a non-List value throws ClassCastException.
 */
package ru.zalvero.ng.engine.manager;

import java.util.List;

import com.annimon.stream.function.Function;
import com.annimon.stream.Stream;

final class ListStreamFunctionTwo implements Function {

    private static final ListStreamFunctionTwo INSTANCE = new ListStreamFunctionTwo();

    private ListStreamFunctionTwo() {
    }

    public static Function getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object value) {
        return Stream.of((List) value);
    }

}
