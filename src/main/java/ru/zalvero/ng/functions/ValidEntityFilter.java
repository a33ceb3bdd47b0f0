/*
 * Shared stateless Predicate that keeps an element, cast to DataItemHolder, only when
 * EntityParser.isValidItem accepts it.
 */
package ru.zalvero.ng.functions;

import com.annimon.stream.function.Predicate;

import ru.zalvero.database.model.DataItemHolder;

final class ValidEntityFilter implements Predicate {
    private static final ValidEntityFilter INSTANCE = new ValidEntityFilter();

    private ValidEntityFilter() {}

    public static Predicate getInstance() {
        return INSTANCE;
    }

    @Override
    public boolean test(Object o) {
        return EntityParser.isValidItem((DataItemHolder) o);
    }
}
