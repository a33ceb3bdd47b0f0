/*
 * Shared, stateless predicate that is true when a ViewComponentObject's type equals "list". The
 * equals call is null-safe, so a component with no type just fails the test.
 */
package ru.zalvero.ng.engine.component.screen.callbacks;

import com.annimon.stream.function.Predicate;

import ru.zalvero.database.object.ViewComponentObject;

final class ListTypePredicate implements Predicate {
    private static final ListTypePredicate INSTANCE = new ListTypePredicate();

    private ListTypePredicate() {
    }

    public static Predicate getInstance() {
        return INSTANCE;
    }

    @Override
    public boolean test(Object t) {
        return com.annimon.stream.Objects.equals(((ViewComponentObject) t).getType(), "list");
    }
}
