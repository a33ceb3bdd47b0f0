package ru.zalvero.ng.engine.component.screen.callbacks;

import ru.zalvero.database.object.ViewComponentObject;

/**
 * Item Filter Predicate
 */

final class ItemFilterPredicate implements com.a.a.a.i {

    private static final ItemFilterPredicate INSTANCE = new ItemFilterPredicate();

    private ItemFilterPredicate() {
    }

    public static com.a.a.a.i getInstance() {
        return INSTANCE;
    }

    @Override
    public boolean test(Object viewComponentObject) {
        // Delegates to ScreenCallbacks.isFilterItem; any input other than a ViewComponentObject
        // throws ClassCastException.
        return ScreenCallbacks.isFilterItem((ViewComponentObject) viewComponentObject);
    }
}
