package ru.zalvero.ng.engine.component.screen.callbacks;

import com.a.a.a.i;

import ru.zalvero.database.object.ViewComponentObject;

/**
 * Stateless singleton matching view components whose type is "list". Every value passed in must be
 * a ViewComponentObject.
 */
final class ListTypePredicate implements i {
    private static final ListTypePredicate INSTANCE = new ListTypePredicate();

    private ListTypePredicate() {
    }

    public static i getInstance() {
        return INSTANCE;
    }

    @Override
    public boolean test(Object t) {
        return com.a.a.j.equals(((ViewComponentObject) t).getType(), "list");
    }
}
