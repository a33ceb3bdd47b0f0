/*
 * One shared function that wraps a millis value in a new Date, so selectDate can test the day
 * values with date predicates; a null input fails on unboxing.
 */
package ru.zalvero.ng.engine.component;

import com.annimon.stream.function.Function;

import java.util.Date;

final class LongToDateFunction implements Function<Long, Date> {

    private static final LongToDateFunction INSTANCE = new LongToDateFunction();
    private LongToDateFunction() {
    }

    public static Function<Long, Date> getInstance() {
        return INSTANCE;
    }
    @Override
    public Date apply(Long millis) {
        return new Date(millis);
    }
}
