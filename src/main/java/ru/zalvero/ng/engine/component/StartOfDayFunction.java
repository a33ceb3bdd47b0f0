/*
 * One shared function that converts its input with CommonUtils.secondsToMillis; selectDate applies
 * it first to each raw field value.
 */
package ru.zalvero.ng.engine.component;

import com.annimon.stream.function.Function;

import ru.zalvero.util.CommonUtils;

final class StartOfDayFunction implements Function<Long, Long> {

    private static final StartOfDayFunction INSTANCE = new StartOfDayFunction();
    private StartOfDayFunction() {
    }

    public static Function<Long, Long> getInstance() {
        return INSTANCE;
    }
    @Override
    public Long apply(Long seconds) {
        return CommonUtils.secondsToMillis(seconds);
    }
}
