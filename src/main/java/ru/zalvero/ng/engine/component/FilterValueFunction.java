/*
 * One shared, stateless function that maps each FilterObject to the entity list from its
 * getEntities, so a stream of filters maps to a stream of entity lists.
 */
package ru.zalvero.ng.engine.component;

import com.annimon.stream.function.Function;

import java.util.List;

import ru.zalvero.database.object.EntityObject;
import ru.zalvero.database.object.filter.FilterObject;

final class FilterValueFunction implements Function<FilterObject, List<EntityObject>> {

    private static final FilterValueFunction INSTANCE = new FilterValueFunction();
    private FilterValueFunction() {
    }

    public static Function<FilterObject, List<EntityObject>> getInstance() {
        return INSTANCE;
    }
    @Override
    public List<EntityObject> apply(FilterObject filter) {
        return filter.getEntities();
    }
}
