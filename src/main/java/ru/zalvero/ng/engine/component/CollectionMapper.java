/*
 * Function bound to one DCCollectionComponent that turns a ViewComponentObject into a stream of
 * EntityObject by calling the static DCCollectionComponent.mapCollection with that component.
 * Because it returns a Stream rather than a list, it suits flatMap, which merges the streams of
 * several view components into one.
 */
package ru.zalvero.ng.engine.component;

import com.annimon.stream.function.Function;

import ru.zalvero.database.object.EntityObject;
import ru.zalvero.database.object.ViewComponentObject;

final class CollectionMapper implements Function<ViewComponentObject, com.annimon.stream.Stream<EntityObject>> {

    private final DCCollectionComponent component;

    private CollectionMapper(DCCollectionComponent component) {
        this.component = component;
    }

    public static Function<ViewComponentObject, com.annimon.stream.Stream<EntityObject>> create(DCCollectionComponent component) {
        return new CollectionMapper(component);
    }

    @Override
    public com.annimon.stream.Stream<EntityObject> apply(ViewComponentObject viewComponentObject) {
        return DCCollectionComponent.mapCollection(
                component, viewComponentObject);
    }
}
