/*
 * One shared function that returns an entity's type by casting it to DCObjectWithType, so an
 * entity that is not one throws ClassCastException.
 */
package ru.zalvero.ng.engine.component;

import com.annimon.stream.function.Function;

import ru.zalvero.database.object.DCObjectWithType;
import ru.zalvero.database.object.EntityObject;

final class TypeExtractor implements Function<EntityObject, String> {

    private static final TypeExtractor INSTANCE = new TypeExtractor();
    private TypeExtractor() {
    }

    public static Function<EntityObject, String> getInstance() {
        return INSTANCE;
    }

    @Override
    public String apply(EntityObject entityObject) {
        return ((DCObjectWithType) entityObject).getType();
    }
}
