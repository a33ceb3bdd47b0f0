/*
 * Adapts an RxJava one-argument callback to a static handler. Each emitted item is cast to
 * ScreenActivity and passed, with the component captured at creation, to
 * MeetingListItemComponent.onActivityReceived.
 */
package ru.zalvero.ng.engine.component.list.entity;

import ru.zalvero.ui.activity.ScreenActivity;

final class ActivityAction implements rx.functions.Action1 {

    private final MeetingListItemComponent component;

    private ActivityAction(MeetingListItemComponent component) {
        this.component = component;
    }

    public static rx.functions.Action1 create(MeetingListItemComponent component) {
        return new ActivityAction(component);
    }

    @Override
    public void call(Object o) {
        // An item that is not a ScreenActivity fails here with ClassCastException.
        MeetingListItemComponent.onActivityReceived(component, (ScreenActivity) o);
    }
}
