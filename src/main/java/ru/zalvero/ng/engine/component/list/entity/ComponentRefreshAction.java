/*
 * RxJava callback that casts each emitted item to EntityObject. It forwards the item, with the
 * component captured at creation, to MeetingListItemComponent.onRefreshReceived; an item of
 * another type fails the cast.
 */
package ru.zalvero.ng.engine.component.list.entity;

import ru.zalvero.database.object.EntityObject;

final class ComponentRefreshAction implements rx.functions.Action1 {

    private final MeetingListItemComponent component;

    private ComponentRefreshAction(MeetingListItemComponent component) {
        this.component = component;
    }

    public static rx.functions.Action1 create(MeetingListItemComponent component) {
        return new ComponentRefreshAction(component);
    }

    @Override
    public void call(Object o) {
        MeetingListItemComponent.onRefreshReceived(component, (EntityObject) o);
    }
}
