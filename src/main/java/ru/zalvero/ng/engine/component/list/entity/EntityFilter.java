/*
 * One shared, stateless predicate. It casts each item to EntityObject and returns true exactly
 * when MeetingListItemComponent.isEntityAccepted accepts it.
 */
package ru.zalvero.ng.engine.component.list.entity;

import ru.zalvero.database.object.EntityObject;

final class EntityFilter implements com.annimon.stream.function.Predicate {

    private final static EntityFilter INSTANCE = new EntityFilter();

    private EntityFilter() {
    }

    public static com.annimon.stream.function.Predicate getInstance() {
        return INSTANCE;
    }

    @Override
    public boolean test(Object o) {
        return MeetingListItemComponent.isEntityAccepted((EntityObject) o);
    }
}
