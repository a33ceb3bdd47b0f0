/*
 * Stateless singleton function that casts its input to Param and returns its sort order; input of
 * any other type throws ClassCastException.
 */
package ru.zalvero.ng.engine.manager;

import ru.zalvero.database.model.Param;

final class ParamSortOrderFunction implements com.annimon.stream.function.Function {
    private static final ParamSortOrderFunction instance = new ParamSortOrderFunction();

    private ParamSortOrderFunction() {}

    public static com.annimon.stream.function.Function getInstance() {
        return instance;
    }

    @Override
    public Object apply(final Object target) {
        return ((Param)target).getSortOrder();
    }
}
