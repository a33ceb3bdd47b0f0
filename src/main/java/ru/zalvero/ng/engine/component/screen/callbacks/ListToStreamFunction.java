/*
 * Shared, stateless function that turns a List into a Stream. buildListObject flatMaps each
 * section's header-plus-items list through it to get one flat sequence of rows.
 */
package ru.zalvero.ng.engine.component.screen.callbacks;

import com.annimon.stream.function.Function;
import com.annimon.stream.Stream;

import java.util.List;

final class ListToStreamFunction implements Function {
    private static final ListToStreamFunction INSTANCE = new ListToStreamFunction();

    private ListToStreamFunction() {
    }

    public static Function getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object value) {
        return Stream.of((List) value);
    }
}
