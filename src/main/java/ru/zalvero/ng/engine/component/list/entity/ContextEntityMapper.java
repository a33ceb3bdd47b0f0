/*
 * RxJava mapping function that keeps a Context from creation. For each EntityObject item it
 * returns MeetingListItemComponent.mapEntity applied to that context and entity.
 */
package ru.zalvero.ng.engine.component.list.entity;

import android.content.Context;

import ru.zalvero.database.object.EntityObject;

final class ContextEntityMapper implements rx.functions.Func1 {

    /**
     * This reference keeps the context reachable for as long as this function object lives.
     */
    private final Context context;

    private ContextEntityMapper(Context context) {
        this.context = context;
    }

    public static rx.functions.Func1 create(Context context) {
        return new ContextEntityMapper(context);
    }

    @Override
    public Object call(Object o) {
        return MeetingListItemComponent.mapEntity(context, (EntityObject) o);
    }
}
