/*
 * Maps an EntityObject to its dateStart value as a Long. eventDatesBlock applies it only after
 * EventDatePredicate has kept the entities that have that param.
 */
package ru.zalvero.ng.navigation;

import ru.zalvero.database.object.EntityObject;

final class DateStartFunction implements com.annimon.stream.function.Function {
    private static final DateStartFunction INSTANCE = new DateStartFunction();

    private DateStartFunction() {
    }

    public static com.annimon.stream.function.Function instance() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object o) {
        return ((EntityObject) o).getLong("dateStart");
    }
}
