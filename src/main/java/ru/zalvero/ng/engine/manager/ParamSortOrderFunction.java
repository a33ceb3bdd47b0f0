package ru.zalvero.ng.engine.manager;

import ru.zalvero.database.model.Param;

/**
 * Maps a Param to its sort order. Non-Param input throws ClassCastException. Stateless, so one
 * shared instance.
 */
final class ParamSortOrderFunction implements com.a.a.a.d {
    private static final ParamSortOrderFunction instance = new ParamSortOrderFunction();

    private ParamSortOrderFunction() {}

    public static com.a.a.a.d getInstance() {
        return instance;
    }

    @Override
    public Object apply(final Object target) {
        return ((Param)target).getSortOrder();
    }
}
