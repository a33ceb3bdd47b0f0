package ru.zalvero.ng.engine.component.screen.callbacks;

import ru.zalvero.database.object.ViewComponentObject;

/**
 * Item Check Predicate
 */

final class ItemCheckPredicate implements com.a.a.a.i {

    private static final ItemCheckPredicate INSTANCE = new ItemCheckPredicate();

    private ItemCheckPredicate() {
    }

    public static com.a.a.a.i getInstance() {
        return INSTANCE;
    }

    @Override
    public boolean test(Object viewComponentObject) {
        // Delegates to ScreenCallbacks.isCheckItem; any input other than a ViewComponentObject
        // throws ClassCastException.
        return ScreenCallbacks.isCheckItem((ViewComponentObject) viewComponentObject);
    }
}
