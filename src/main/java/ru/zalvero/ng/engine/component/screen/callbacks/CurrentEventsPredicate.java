package ru.zalvero.ng.engine.component.screen.callbacks;

import com.a.a.a.i;

import ru.zalvero.database.object.ViewComponentObject;

/**
 * Matches components whose "isCurrentEvents" flag is set; a missing flag counts as false.
 */
final class CurrentEventsPredicate implements i {
    private static final CurrentEventsPredicate INSTANCE = new CurrentEventsPredicate();

    private CurrentEventsPredicate() {
    }

    public static i getInstance() {
        return INSTANCE;
    }

    @Override
    public boolean test(Object t) {
        return ((ViewComponentObject) t).getBoolean("isCurrentEvents", false);
    }
}
