package ru.zalvero.ng.engine.component.list.entity;

import ru.zalvero.database.object.EntityObject;

final class EntityMapper implements com.a.a.a.d {

    private final static EntityMapper INSTANCE = new EntityMapper();

    private EntityMapper() { }

    public static com.a.a.a.d getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object o) {
        return MeetingListItemComponent.extractValue((EntityObject) o);
    }
}
