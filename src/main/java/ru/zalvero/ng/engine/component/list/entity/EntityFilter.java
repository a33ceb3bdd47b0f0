package ru.zalvero.ng.engine.component.list.entity;

import ru.zalvero.database.object.EntityObject;

final class EntityFilter implements com.a.a.a.i {

    private final static EntityFilter INSTANCE = new EntityFilter();

    private EntityFilter() {
    }

    public static com.a.a.a.i getInstance() {
        return INSTANCE;
    }

    @Override
    public boolean test(Object o) {
        return MeetingListItemComponent.isEntityAccepted((EntityObject) o);
    }
}
