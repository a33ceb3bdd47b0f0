/*
 * Predicate that binds a DatePagerComponent and a day key built by its toMillis, and passes a
 * millis value when that value's day key is not before the bound one; selectDate uses it to find
 * the first such date.
 */
package ru.zalvero.ng.engine.component;

import com.annimon.stream.function.Predicate;

final class DateRangePredicate implements Predicate<Long> {

    private final DatePagerComponent component;
    private final Long date;

    private DateRangePredicate(DatePagerComponent component, Long date) {
        this.component = component;
        this.date = date;
    }

    public static Predicate<Long> create(DatePagerComponent component, Long date) {
        return new DateRangePredicate(component, date);
    }

    @Override
    public boolean test(Long millis) {
        return DatePagerComponent.isOnOrAfterDay(component, date, millis);
    }
}
