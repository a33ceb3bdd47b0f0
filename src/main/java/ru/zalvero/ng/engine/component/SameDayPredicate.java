/*
 * Predicate holding a reference date that passes a tested date when the reference is before
 * CommonUtils.nextDay of that date; selectDate pairs it with AfterDatePredicate, both built from
 * the current time.
 */
package ru.zalvero.ng.engine.component;

import com.annimon.stream.function.Predicate;

import java.util.Date;

import ru.zalvero.util.CommonUtils;

final class SameDayPredicate implements Predicate<Date> {

    private final Date date;

    private SameDayPredicate(Date date) {
        this.date = date;
    }

    public static Predicate<Date> create(Date date) {
        return new SameDayPredicate(date);
    }

    @Override
    public boolean test(Date next) {
        return date.before(CommonUtils.nextDay(next));
    }
}
