package ru.zalvero.ng.engine.component;

import com.a.a.a.i;

import ru.zalvero.database.object.EntityObject;

/**
 * Stateless shared instance. The decision comes entirely from DCCollectionComponent.matchesRecord.
 */
final class RecordPredicate implements i<EntityObject> {

    private static final RecordPredicate INSTANCE = new RecordPredicate();
    private RecordPredicate() {
    }

    public static i<EntityObject> getInstance() {
        return INSTANCE;
    }
    @Override
    public boolean test(EntityObject entity) {
        return DCCollectionComponent.matchesRecord(entity);
    }
}
