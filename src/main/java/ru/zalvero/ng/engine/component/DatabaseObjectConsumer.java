package ru.zalvero.ng.engine.component;

import com.a.a.a.c;

import ru.zalvero.database.object.EntityObject;

/**
 * Stateless, so one shared instance forwards every entity to
 * PollResultComponent.onFavoriteStateChanged.
 */
final class DatabaseObjectConsumer implements c<EntityObject> {
    private static final DatabaseObjectConsumer INSTANCE = new DatabaseObjectConsumer();

    private DatabaseObjectConsumer() {
    }

    public static c<EntityObject> getInstance() {
        return INSTANCE;
    }

    @Override
    public void accept(EntityObject object) {
        PollResultComponent.onFavoriteStateChanged(object);
    }
}
