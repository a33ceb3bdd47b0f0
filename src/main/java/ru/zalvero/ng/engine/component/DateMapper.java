package ru.zalvero.ng.engine.component;

import com.a.a.a.d;

import ru.zalvero.database.object.EntityObject;

final class DateMapper implements d<EntityObject, Long> {

    private final DCCollectionComponent component;

    private DateMapper(DCCollectionComponent component) {
        this.component = component;
    }

    /**
     * Each mapper is tied to one component, which is passed to DCCollectionComponent.mapRecordDate
     * for every entity.
     */
    public static d<EntityObject, Long> create(DCCollectionComponent component) {
        return new DateMapper(component);
    }

    @Override
    public Long apply(EntityObject entityObject) {
        return DCCollectionComponent.mapRecordDate(component, entityObject);
    }
}
