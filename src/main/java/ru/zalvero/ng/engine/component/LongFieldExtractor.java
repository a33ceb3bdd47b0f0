/*
 * Function that reads a Long from an entity by a bound field name; DatePagerComponent binds "date"
 * or "dateStart" and then treats the result as seconds.
 */
package ru.zalvero.ng.engine.component;

import com.annimon.stream.function.Function;

import ru.zalvero.database.object.EntityObject;

final class LongFieldExtractor implements Function<EntityObject, Long> {

    private final String key;

    private LongFieldExtractor(String key) {
        this.key = key;
    }

    public static Function<EntityObject, Long> create(String key) {
        return new LongFieldExtractor(key);
    }

    @Override
    public Long apply(EntityObject entityObject) {
        return entityObject.getLong(key);
    }
}
