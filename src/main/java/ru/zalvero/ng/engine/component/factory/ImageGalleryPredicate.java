/*
 * A stateless filter over EntityObject items, shared as a single instance. It accepts an entity
 * that has its own image param, or one that has a coordinates param and whose parent has an image
 * param. LinkComponentFactory uses it to pick the first matching place.
 */
package ru.zalvero.ng.engine.component.factory;

import com.annimon.stream.function.Predicate;

import ru.zalvero.database.object.EntityObject;

final class ImageGalleryPredicate implements Predicate {

    private static final ImageGalleryPredicate INSTANCE =
        new ImageGalleryPredicate();

    private ImageGalleryPredicate() {}

    public static Predicate getInstance() {
        return INSTANCE;
    }

    @Override public boolean test(Object t) {
        final EntityObject mapEntity = (EntityObject) t;
        final EntityObject parentEntity = mapEntity.getParent();

        // The null check lets a root entity skip this test; such an entity can still pass through
        // hasImage.
        final boolean hasMapWithPlace =
            parentEntity != null && parentEntity.hasParam("image") &&
            mapEntity.hasParam("coordinates");

        final boolean hasImage= mapEntity.hasParam("image");
        return hasMapWithPlace || hasImage;
    }

}
