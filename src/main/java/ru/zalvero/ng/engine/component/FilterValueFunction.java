package ru.zalvero.ng.engine.component;

import com.a.a.a.d;

import java.util.List;

import ru.zalvero.database.object.EntityObject;
import ru.zalvero.database.object.filter.FilterObject;

final class FilterValueFunction implements d<FilterObject, List<EntityObject>> {

    private static final FilterValueFunction INSTANCE = new FilterValueFunction();
    private FilterValueFunction() {
    }

    public static d<FilterObject, List<EntityObject>> getInstance() {
        return INSTANCE;
    }
    @Override
    public List<EntityObject> apply(FilterObject filter) {
        // Returns the filter's own entity list as is, so callers see that same list.
        return filter.getEntities();
    }
}
