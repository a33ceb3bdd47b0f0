/*
 * One shared, stateless RxJava mapping function. It casts each item to ScreenActivity and returns
 * whatever MeetingListItemComponent.mapActivity gives for it.
 */
package ru.zalvero.ng.engine.component.list.entity;

import ru.zalvero.ui.activity.ScreenActivity;

final class ActivityMapper implements rx.functions.Func1 {

    private final static ActivityMapper INSTANCE = new ActivityMapper();

    private ActivityMapper() {
    }

    public static rx.functions.Func1 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object o) {
        return MeetingListItemComponent.mapActivity((ScreenActivity) o);
    }
}
