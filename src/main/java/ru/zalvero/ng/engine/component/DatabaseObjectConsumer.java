/*
 * Shared, stateless Consumer that hands each EntityObject it receives to
 * PollResultComponent.onFavoriteStateChanged, so that static handler can be passed wherever a
 * Consumer<EntityObject> is expected.
 */
package ru.zalvero.ng.engine.component;

import com.annimon.stream.function.Consumer;

import ru.zalvero.database.object.EntityObject;

final class DatabaseObjectConsumer implements Consumer<EntityObject> {
    private static final DatabaseObjectConsumer INSTANCE = new DatabaseObjectConsumer();

    private DatabaseObjectConsumer() {
    }

    public static Consumer<EntityObject> getInstance() {
        return INSTANCE;
    }

    @Override
    public void accept(EntityObject object) {
        PollResultComponent.onFavoriteStateChanged(object);
    }
}
