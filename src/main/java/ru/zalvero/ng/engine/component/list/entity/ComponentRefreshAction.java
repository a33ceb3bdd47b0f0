package ru.zalvero.ng.engine.component.list.entity;

import ru.zalvero.database.object.EntityObject;

final class ComponentRefreshAction implements rx.b.b {

    private final MeetingListItemComponent component;

    private ComponentRefreshAction(MeetingListItemComponent component) {
        this.component = component;
    }

    public static rx.b.b create(MeetingListItemComponent component) {
        return new ComponentRefreshAction(component);
    }

    @Override
    public void call(Object o) {
        MeetingListItemComponent.onRefreshReceived(component, (EntityObject) o);
    }
}
