/*
 * One shared, stateless predicate that tests each entity through the static
 * DCCollectionComponent.matchesRecord, so that check can be passed to stream filters.
 */
package ru.zalvero.ng.engine.component;

import com.annimon.stream.function.Predicate;

import ru.zalvero.database.object.EntityObject;

final class RecordPredicate implements Predicate<EntityObject> {

    private static final RecordPredicate INSTANCE = new RecordPredicate();
    private RecordPredicate() {
    }

    public static Predicate<EntityObject> getInstance() {
        return INSTANCE;
    }
    @Override
    public boolean test(EntityObject entity) {
        return DCCollectionComponent.matchesRecord(entity);
    }
}
