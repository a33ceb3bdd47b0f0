/*
 * Wraps one date value, which must be a Long, in a new EntityObject under the date param, giving
 * the date changer one entity per date.
 */
package ru.zalvero.ng.navigation;

import ru.zalvero.database.object.EntityObject;

final class DateToEntityFunction implements com.annimon.stream.function.Function {
    private static final DateToEntityFunction INSTANCE = new DateToEntityFunction();

    private DateToEntityFunction() {
    }

    public static com.annimon.stream.function.Function instance() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object param) {
        Long date = (Long) param;
        EntityObject entity = new EntityObject();
        entity.putParam("date", date);
        return entity;
    }
}
