package ru.zalvero.ng.engine.component.list.entity;

import ru.zalvero.ui.activity.ScreenActivity;

final class ActivityMapper implements rx.b.e {

    private final static ActivityMapper INSTANCE = new ActivityMapper();

    private ActivityMapper() {
    }

    public static rx.b.e getInstance() {
        return INSTANCE;
    }

    @Override
    public Object bb(Object o) {
        return MeetingListItemComponent.mapActivity((ScreenActivity) o);
    }
}
