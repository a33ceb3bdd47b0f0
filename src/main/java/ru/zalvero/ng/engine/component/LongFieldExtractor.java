package ru.zalvero.ng.engine.component;

import com.a.a.a.d;

import ru.zalvero.database.object.EntityObject;

final class LongFieldExtractor implements d<EntityObject, Long> {

    private final String key;

    private LongFieldExtractor(String key) {
        this.key = key;
    }

    public static d<EntityObject, Long> create(String key) {
        return new LongFieldExtractor(key);
    }

    @Override
    public Long apply(EntityObject entityObject) {
        // In selectDate the key is "date" or "dateStart".
        return entityObject.getLong(key);
    }
}
