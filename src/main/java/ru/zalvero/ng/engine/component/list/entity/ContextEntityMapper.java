package ru.zalvero.ng.engine.component.list.entity;

import android.content.Context;

import ru.zalvero.database.object.EntityObject;

final class ContextEntityMapper implements rx.b.e {

    private final Context context;

    private ContextEntityMapper(Context context) {
        this.context = context;
    }

    public static rx.b.e create(Context context) {
        return new ContextEntityMapper(context);
    }

    @Override
    public Object bb(Object o) {
        return MeetingListItemComponent.mapEntity(context, (EntityObject) o);
    }
}
