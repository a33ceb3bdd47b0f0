/*
 * Stream mapping function that turns each EntityObject into the value GalleryComponent.lookupValue
 * returns for a fixed provider and key. Inputs that are not EntityObject fail the cast.
 */
package ru.zalvero.ng.engine.component;

import com.annimon.stream.function.Function;

import ru.zalvero.database.object.EntityObject;

final class ValueMapper implements Function {

    private final GalleryComponent provider;
    private final String key;

    private ValueMapper(GalleryComponent provider, String key) {
        this.provider = provider;
        this.key = key;
    }

    /**
     * Provider and key are fixed at creation, so one mapper serves a single key.
     */
    public static Function of(GalleryComponent provider, String key) {
        return new ValueMapper(provider, key);
    }

    @Override
    public Object apply(Object entity) {
        return GalleryComponent.lookupValue(provider, key, (EntityObject) entity);
    }
}
