/*
 * Predicate holding one reference date that passes a tested date only when the reference is
 * strictly later, so an equal instant fails; selectDate builds it from the current time.
 */
package ru.zalvero.ng.engine.component;

import com.annimon.stream.function.Predicate;

import java.util.Date;

final class AfterDatePredicate implements Predicate<Date> {

    private final Date date;

    private AfterDatePredicate(Date date) {
        this.date = date;
    }

    public static Predicate<Date> create(Date date) {
        return new AfterDatePredicate(date);
    }

    @Override
    public boolean test(Date next) {
        return date.after(next);
    }
}
