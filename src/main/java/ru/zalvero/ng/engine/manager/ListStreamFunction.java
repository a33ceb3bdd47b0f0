/*
 * Stateless shared function that wraps a List in a Stream via Stream.of, so its items can be
 * processed with stream operators; non-List input throws ClassCastException.
 */
package ru.zalvero.ng.engine.manager;

import java.util.List;

import com.annimon.stream.function.Function;
import com.annimon.stream.Stream;

final class ListStreamFunction implements Function {

    private static final ListStreamFunction INSTANCE = new ListStreamFunction();

    private ListStreamFunction() {
    }

    public static Function getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object list) {
        return Stream.of((List) list);
    }

}
