/*
 * One shared function that passes a millis value through CommonUtils.startOfDay; in selectDate it
 * runs after StartOfDayFunction, whose output is already in millis.
 */
package ru.zalvero.ng.engine.component;

import com.annimon.stream.function.Function;

import ru.zalvero.util.CommonUtils;

final class EndOfDayFunction implements Function<Long, Long> {

    private static final EndOfDayFunction INSTANCE = new EndOfDayFunction();
    private EndOfDayFunction() {
    }

    public static Function<Long, Long> getInstance() {
        return INSTANCE;
    }

    @Override
    public Long apply(Long millis) {
        return CommonUtils.startOfDay(millis);
    }
}
