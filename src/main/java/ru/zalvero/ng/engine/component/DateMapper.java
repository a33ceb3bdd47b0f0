/*
 * Function bound to one DCCollectionComponent that maps an EntityObject to a Long through the
 * static DCCollectionComponent.mapRecordDate, so that static method can be used where a stream
 * needs a one-argument function.
 */
package ru.zalvero.ng.engine.component;

import com.annimon.stream.function.Function;

import ru.zalvero.database.object.EntityObject;

final class DateMapper implements Function<EntityObject, Long> {

    private final DCCollectionComponent component;

    private DateMapper(DCCollectionComponent component) {
        this.component = component;
    }

    public static Function<EntityObject, Long> create(DCCollectionComponent component) {
        return new DateMapper(component);
    }

    @Override
    public Long apply(EntityObject entityObject) {
        return DCCollectionComponent.mapRecordDate(component, entityObject);
    }
}
