/*
 * Accepts an EntityObject only when it has a dateStart param, so eventDatesBlock skips events
 * without a start date instead of reading a missing value.
 */
package ru.zalvero.ng.navigation;

import ru.zalvero.database.object.EntityObject;

final class EventDatePredicate implements com.annimon.stream.function.Predicate {
    private static final EventDatePredicate INSTANCE = new EventDatePredicate();

    private EventDatePredicate() {
    }

    public static com.annimon.stream.function.Predicate instance() {
        return INSTANCE;
    }

    @Override
    public boolean test(Object o) {
        return ((EntityObject) o).hasParam("dateStart");
    }
}
