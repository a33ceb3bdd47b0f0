package ru.zalvero.ng.engine.component;

import com.a.a.a.c;

import ru.zalvero.database.object.EntityObject;

/**
 * Captures the key up front so each record is later saved under it by
 * DCCollectionComponent.saveRecord.
 */
final class RecordSaveAction implements c<EntityObject> {

    private final String key;

    private RecordSaveAction(String key) {
        this.key = key;
    }

    public static c<EntityObject> create(String key) {
        return new RecordSaveAction(key);
    }

    @Override
    public void accept(EntityObject record) {
        DCCollectionComponent.saveRecord(key, record);
    }
}
