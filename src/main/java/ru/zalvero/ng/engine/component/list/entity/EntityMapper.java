/*
 * One shared, stateless stream function. It maps each EntityObject to the value
 * MeetingListItemComponent.extractValue returns for it; items of other types fail the cast.
 */
package ru.zalvero.ng.engine.component.list.entity;

import ru.zalvero.database.object.EntityObject;

final class EntityMapper implements com.annimon.stream.function.Function {

    private final static EntityMapper INSTANCE = new EntityMapper();

    private EntityMapper() { }

    public static com.annimon.stream.function.Function getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object o) {
        return MeetingListItemComponent.extractValue((EntityObject) o);
    }
}
