/*
 * Consumer bound to a key that passes each record it receives, together with that key, to the
 * static DCCollectionComponent.saveRecord.
 */
package ru.zalvero.ng.engine.component;

import com.annimon.stream.function.Consumer;

import ru.zalvero.database.object.EntityObject;

final class RecordSaveAction implements Consumer<EntityObject> {

    private final String key;

    private RecordSaveAction(String key) {
        this.key = key;
    }

    public static Consumer<EntityObject> create(String key) {
        return new RecordSaveAction(key);
    }

    @Override
    public void accept(EntityObject record) {
        DCCollectionComponent.saveRecord(key, record);
    }
}
