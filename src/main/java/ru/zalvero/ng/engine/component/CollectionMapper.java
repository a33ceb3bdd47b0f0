package ru.zalvero.ng.engine.component;

import com.a.a.a.d;

import ru.zalvero.database.object.EntityObject;
import ru.zalvero.database.object.ViewComponentObject;

final class CollectionMapper implements d<ViewComponentObject, com.a.a.m<EntityObject>> {

    private final DCCollectionComponent component;

    private CollectionMapper(DCCollectionComponent component) {
        this.component = component;
    }

    /**
     * Each mapper is tied to one component. Every ViewComponentObject is handed, together with
     * that component, to DCCollectionComponent.mapCollection.
     */
    public static d<ViewComponentObject, com.a.a.m<EntityObject>> create(DCCollectionComponent component) {
        return new CollectionMapper(component);
    }

    @Override
    public com.a.a.m<EntityObject> apply(ViewComponentObject viewComponentObject) {
        return DCCollectionComponent.mapCollection(
                component, viewComponentObject);
    }
}
