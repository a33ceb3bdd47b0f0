/*
 * Shared, stateless predicate that is true when a ViewComponentObject has its isCurrentEvents flag
 * set, and false when the flag is absent. In shouldUseCoordinator, any match turns off the
 * coordinator layout.
 */
package ru.zalvero.ng.engine.component.screen.callbacks;

import com.annimon.stream.function.Predicate;

import ru.zalvero.database.object.ViewComponentObject;

final class CurrentEventsPredicate implements Predicate {
    private static final CurrentEventsPredicate INSTANCE = new CurrentEventsPredicate();

    private CurrentEventsPredicate() {
    }

    public static Predicate getInstance() {
        return INSTANCE;
    }

    @Override
    public boolean test(Object t) {
        return ((ViewComponentObject) t).getBoolean("isCurrentEvents", false);
    }
}
